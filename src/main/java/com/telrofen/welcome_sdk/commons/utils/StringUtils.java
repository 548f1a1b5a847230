package com.telrofen.welcome_sdk.commons.utils;

import android.content.Context;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.graphics.Typeface;

import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

/**
 * Small helpers on the texts the SDK shows and sends.
 */
public final class StringUtils {

    private StringUtils() {
    }

    public static boolean isEmpty(@Nullable CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static boolean isBlank(@Nullable CharSequence text) {
        return text == null || text.toString().trim().isEmpty();
    }

    public static boolean isNotBlank(@Nullable CharSequence text) {
        return !isBlank(text);
    }

    /** The URL with a slash at its end, as Retrofit wants its base URL. */
    public static String addTrailingSlash(String url) {
        return url.endsWith("/") ? url : url + "/";
    }

    /** The texts that are not blank, joined with the separator. */
    public static String joinNonBlankStringArray(@Nullable String[] texts, String separator) {
        StringBuilder builder = new StringBuilder();
        if (texts != null) {
            for (String text : texts) {
                if (isNotBlank(text)) {
                    if (builder.length() > 0) {
                        builder.append(separator);
                    }
                    builder.append(text);
                }
            }
        }
        return builder.toString();
    }

    public static Spanned fromHtml(@Nullable String html) {
        return Html.fromHtml(html != null ? html : "", Html.FROM_HTML_MODE_LEGACY);
    }

    /** The text with the highlighted part in bold and in the given color. */
    public static SpannableString getSpannableStringWithHighlightedSection(String text, String highlighted,
                                                                           @Nullable Context context, @ColorRes int color) {
        SpannableString spannable = new SpannableString(text);
        int start = text.indexOf(highlighted);
        if (start >= 0 && !highlighted.isEmpty()) {
            int end = start + highlighted.length();
            spannable.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (context != null) {
                spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, color)), start, end,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannable;
    }
}
