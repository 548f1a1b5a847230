package com.telrofen.welcome_sdk.commons.utils;

import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.TextViewCompat;

import java.util.WeakHashMap;

/**
 * {@link TextViewUtils} is a utility class to provide the mechanism for setting AutoSize properties on {@link TextView}
 */
public class TextViewUtils {

    private static WeakHashMap<TextView, Float> viewTextSizes = new WeakHashMap<>();

    /**
     * Saves the source text size of original {@link TextView}
     *
     * @param textView text view from where font size will be taken
     **/
    public static void rememberTextSize(final TextView textView) {
        viewTextSizes.put(textView, textView.getTextSize());
    }

    /**
     * Restores the original text size
     *
     * @param textView textView for which font size will be restored
     */
    private static void restoreTextSize(final TextView textView) {
        final Float availableSize = viewTextSizes.get(textView);
        if (availableSize != null) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, availableSize.intValue());
        }
    }

    /**
     * Re-applies auto size properties for {@link TextView}
     *
     * @param textView text view for which will be applied AutoSize properties
     */
    public static void applyAutoSize(final TextView textView) {
        final int autoSizeType = TextViewCompat.getAutoSizeTextType(textView);
        if (autoSizeType == TextViewCompat.AUTO_SIZE_TEXT_TYPE_NONE) {
            restoreTextSize(textView);
            return;
        }
        // inspect other properties
        int minTextSize = TextViewCompat.getAutoSizeMinTextSize(textView);
        final int maxTextSize = TextViewCompat.getAutoSizeMaxTextSize(textView);
        int stepGranularity = TextViewCompat.getAutoSizeStepGranularity(textView);
        // flag indicator if further auto adjustments required
        boolean applyAutoStretch = minTextSize > 0 && maxTextSize > minTextSize;
        if (stepGranularity < 0) {
            // step granularity striped out
            stepGranularity = 1;
        }
        // clear previous auto size behaviour
        TextViewCompat.setAutoSizeTextTypeWithDefaults(textView, TextViewCompat.AUTO_SIZE_TEXT_TYPE_NONE);
        // restore remembered text size
        restoreTextSize(textView);
        if (applyAutoStretch) {
            // measure and request layout update
            textView.measure(
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.EXACTLY)
            );
            textView.requestLayout();
            // after we adjusted text view size, we can auto size the whole content inside of it again
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
                    textView,
                    minTextSize,
                    maxTextSize,
                    stepGranularity,
                    TypedValue.COMPLEX_UNIT_PX
            );
        }
    }

    /**
     * Stops any animation running on the {@link TextView} (view property animator or legacy view
     * animation), so it cannot keep changing the view after new text is set or it is hidden.
     *
     * @param textView text view whose animation will be cancelled
     */
    public static void cancelTextAnimation(final TextView textView) {
        textView.animate().cancel();
        textView.clearAnimation();
    }

}
