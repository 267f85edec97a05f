package com.app.wrench.smartprojectBeta2.TokenAutoComplete;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Recipient field (To, Cc, Bcc) of the correspondence screen. Unlike the user fields, typed text
 * that matches no user, such as an outside address, becomes a token of its own.
 */
public class ContactsCompletionViewCorrespondence extends ContactsCompletionView {

    public ContactsCompletionViewCorrespondence(Context context) {
        super(context);
    }

    public ContactsCompletionViewCorrespondence(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ContactsCompletionViewCorrespondence(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected Person defaultObject(String completionText) {
        String text = completionText.trim();
        return text.isEmpty() ? null : new Person(text, text);
    }
}
