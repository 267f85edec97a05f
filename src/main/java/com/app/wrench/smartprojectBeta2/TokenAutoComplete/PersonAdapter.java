/*
 * Shows part of a fixed user array in a drop-down. The constructor makes two copies of that array.
 * One is the adapter's own list, which the filter empties and refills; the other is allPersons,
 * which stays whole and is where every search starts. getFilter builds one Filter on first use and
 * reuses it after that.
 */
package com.app.wrench.smartprojectBeta2.TokenAutoComplete;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import com.app.wrench.smartprojectBeta2.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Drop-down list of users for a token field. Each row is the given layout with the display name in
 * person_name and the login in person_login. Typed text matches a user whose login, display name
 * or any word of the display name starts with it, ignoring case.
 */
public class PersonAdapter extends ArrayAdapter<Person> {

    private final int layoutId;
    private final List<Person> allPersons;
    private Filter filter;

    public PersonAdapter(Context context, int layoutId, Person[] persons) {
        // A growable copy: the filter clears and refills the shown list.
        super(context, layoutId, new ArrayList<>(Arrays.asList(persons)));
        this.layoutId = layoutId;
        // A separate full copy, so narrowing the shown list never loses users for later searches.
        this.allPersons = new ArrayList<>(Arrays.asList(persons));
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(getContext()).inflate(layoutId, parent, false);
        Person person = getItem(position);
        ((TextView) view.findViewById(R.id.person_name)).setText(person.toString());
        ((TextView) view.findViewById(R.id.person_login)).setText(person.getName());
        return view;
    }

    @Override
    public Filter getFilter() {
        if (filter == null) {
            filter = new Filter() {
                @Override
                protected FilterResults performFiltering(CharSequence constraint) {
                    List<Person> matches = new ArrayList<>();
                    // A null or blank constraint matches every user; for example, "  Jo " becomes
                    // "jo".
                    String prefix = constraint == null ? "" : constraint.toString().trim().toLowerCase(Locale.getDefault());
                    for (Person person : allPersons) {
                        if (prefix.isEmpty() || matches(person, prefix)) {
                            matches.add(person);
                        }
                    }
                    FilterResults results = new FilterResults();
                    results.values = matches;
                    results.count = matches.size();
                    return results;
                }

                @Override
                @SuppressWarnings("unchecked")
                protected void publishResults(CharSequence constraint, FilterResults results) {
                    // Auto-notify is turned off so that clear and addAll do not each fire a
                    // change; one notification follows the swap.
                    setNotifyOnChange(false);
                    clear();
                    addAll((List<Person>) results.values);
                    if (results.count > 0) {
                        notifyDataSetChanged();
                    } else {
                        notifyDataSetInvalidated();
                    }
                }
            };
        }
        return filter;
    }

    private static boolean matches(Person person, String prefix) {
        // The login is checked first; a null login falls through to the display name.
        if (person.getName() != null && person.getName().toLowerCase(Locale.getDefault()).startsWith(prefix)) {
            return true;
        }
        String display = person.getUserName();
        if (display == null) {
            return false;
        }
        // For example, the display name "Anna Maria Lopez" with prefix "mar" matches on the word
        // "maria".
        for (String word : display.toLowerCase(Locale.getDefault()).split("\\s+")) {
            if (word.startsWith(prefix)) {
                return true;
            }
        }
        // This catches a prefix that contains a space and so fits no single word; for example,
        // "anna m" matches "Anna Maria Lopez" here.
        return display.toLowerCase(Locale.getDefault()).startsWith(prefix);
    }
}
