package com.telrofen.welcome_sdk.ui.results.common;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * Name line of the results header. ScrollingNameScoreBehaviour shows the whole name while the
 * header is expanded and only the first word of it once the header is collapsed.
 */
public class TextViewName extends AppCompatTextView {
    @Nullable
    private CharSequence fullName;

    public TextViewName(Context context) {
        super(context);
    }

    public TextViewName(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TextViewName(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void showFullName() {
        if (fullName != null) {
            setText(fullName);
        }
    }

    public void showShortName() {
        CharSequence text = getText();
        if (fullName == null || !text.toString().equals(shortNameOf(fullName))) {
            fullName = text;
        }
        setText(shortNameOf(fullName));
    }

    private static String shortNameOf(CharSequence name) {
        String trimmed = name.toString().trim();
        int space = trimmed.indexOf(' ');
        return space < 0 ? trimmed : trimmed.substring(0, space);
    }
}
