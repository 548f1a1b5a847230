package com.cydaza.rider.util;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps a card expiry field in the "MM/YY" form while it is typed: only digits are kept (at most four), and a
 * '/' follows the two month digits, so typing 0827 gives "08/27" and deleting the year leaves "08".
 */
public class ExpiryDateFormatWatcher implements TextWatcher {

    private static final char SEPARATOR = '/';
    private static final int MAX_DIGITS = 4;

    private boolean mFormatting;
    private boolean mDeleting;

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        mDeleting = count > after;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (mFormatting) {
            return;
        }
        StringBuilder digits = new StringBuilder();
        for (int i = 0; i < s.length() && digits.length() < MAX_DIGITS; i++) {
            char c = s.charAt(i);
            if (Character.isDigit(c)) {
                digits.append(c);
            }
        }
        StringBuilder formatted = new StringBuilder(digits);
        // The separator goes in once the month is complete, except while deleting back over it.
        if (digits.length() > 2 || (digits.length() == 2 && !mDeleting)) {
            formatted.insert(2, SEPARATOR);
        }
        if (!formatted.toString().equals(s.toString())) {
            mFormatting = true;
            s.replace(0, s.length(), formatted);
            mFormatting = false;
        }
    }
}
