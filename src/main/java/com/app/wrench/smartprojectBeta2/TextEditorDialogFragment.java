/*
 * Builds a dialog whose whole content is one EditText, filled from the string that getInstance put
 * in the arguments. onAttach casts the host context to OnTextLayerCallback and keeps it. Each
 * change to the text then goes to textChanged, until onDetach clears the reference.
 */
package com.app.wrench.smartprojectBeta2;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

/**
 * Dialog with one text field that edits a sticker's text. Every change is passed to the host
 * activity, which must implement OnTextLayerCallback.
 */
public class TextEditorDialogFragment extends DialogFragment {

    private static final String ARG_TEXT = "editor_text_arg";

    private OnTextLayerCallback callback;

    public interface OnTextLayerCallback {
        void textChanged(@NonNull String text);
    }

    public static TextEditorDialogFragment getInstance(String textValue) {
        TextEditorDialogFragment fragment = new TextEditorDialogFragment();
        Bundle args = new Bundle();
        // Kept as an argument, not a field, so the text is still there when the system recreates
        // the fragment.
        args.putString(ARG_TEXT, textValue);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Throws ClassCastException at attach time if the host does not implement
        // OnTextLayerCallback.
        callback = (OnTextLayerCallback) context;
    }

    @Override
    public void onDetach() {
        callback = null;
        super.onDetach();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        EditText editText = new EditText(requireContext());
        if (getArguments() != null) {
            editText.setText(getArguments().getString(ARG_TEXT));
            // Puts the cursor after the last character.
            editText.setSelection(editText.length());
        }
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Null once onDetach has run, so edits made after that are dropped.
                if (callback != null) {
                    callback.textChanged(s.toString());
                }
            }
        });
        return editText;
    }
}
