package com.app.wrench.smartprojectBeta2.TokenAutoComplete;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.wrench.smartprojectBeta2.R;

/**
 * User field of the snag, NCR and issue screens. A token is person_layout showing the display
 * name; the login row is left out. Typed text that matches no user stays text, since each token
 * must stand for a user with an id.
 */
public class ContactsCompletionView extends TokenCompleteTextView<Person> {

    public ContactsCompletionView(Context context) {
        super(context);
    }

    public ContactsCompletionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ContactsCompletionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected View getViewForObject(Person person) {
        ViewGroup parent = getParent() instanceof ViewGroup ? (ViewGroup) getParent() : null;
        View view = LayoutInflater.from(getContext()).inflate(R.layout.person_layout, parent, false);
        ((TextView) view.findViewById(R.id.person_name)).setText(person.toString());
        view.findViewById(R.id.person_login).setVisibility(View.GONE);
        return view;
    }

    @Override
    protected Person defaultObject(String completionText) {
        return null;
    }
}
