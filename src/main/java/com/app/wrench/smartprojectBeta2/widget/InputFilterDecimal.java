package com.app.wrench.smartprojectBeta2.widget;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Pattern;

/**
 * Accepts an edit only if the whole text afterwards is a plain decimal number with at most the
 * given digits before and after the point, e.g. (10, 4) allows "1234567890.1234" but not
 * "1.23456". A rejected edit leaves the text as it was.
 */
public class InputFilterDecimal implements InputFilter {

    private final Pattern pattern;

    public InputFilterDecimal(int digitsBeforePoint, int digitsAfterPoint) {
        pattern = Pattern.compile("\\d{0," + digitsBeforePoint + "}(\\.\\d{0," + digitsAfterPoint + "})?");
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart).toString()
                + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        return pattern.matcher(result).matches() ? null : "";
    }
}
