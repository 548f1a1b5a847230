/*
 * Text span that sets one given Typeface on the paint both when text is measured and when it is
 * drawn, so layout and rendering agree on glyph sizes. Both overrides delegate to applyTypeface.
 * applyTypeface compares the style bits of the paint's current typeface with those of the new one
 * and imitates any bold or italic the new typeface lacks before installing it. The constructor
 * gives TypefaceSpan a null family, so only the stored Typeface field chooses the font.
 */
package com.telrofen.welcome_sdk.commons.ui;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

public class CustomTypefaceSpan extends TypefaceSpan {

    private Typeface typeface;

    private static void applyTypeface(Paint paint, Typeface typeface) {
        int oldStyle;
        Typeface old = paint.getTypeface();
        // A paint with no typeface counts as normal style (0), so nothing is faked.
        if (old == null) {
            flowCounter = (flowState + 67) % 128;
            oldStyle = 0;
        } else {
            oldStyle = old.getStyle();
            flowState = (flowCounter + 107) % 128;
        }
        // Styles the old typeface had but the new one lacks are faked.
        int fake = oldStyle & (typeface.getStyle() ^ -1);
        if ((fake & 1) != 0) {
            paint.setFakeBoldText(true);
        }
        if ((fake & 2) != 0) {
            // A negative horizontal skew slants glyphs to the right, imitating italic.
            paint.setTextSkewX(-0.25f);
            flowCounter = (flowState + 79) % 128;
        }
        paint.setTypeface(typeface);
    }

    @Override // android.text.style.TypefaceSpan, android.text.style.CharacterStyle
    public void updateDrawState(TextPaint ds) {
        int i = flowState + 35;
        flowCounter = i % 128;
        if (i % 2 == 0) {
            applyTypeface(ds, this.typeface);
            throw null;
        }
        applyTypeface(ds, this.typeface);
        int i2 = flowState + 123;
        flowCounter = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
    }

    @Override // android.text.style.TypefaceSpan, android.text.style.MetricAffectingSpan
    public void updateMeasureState(TextPaint paint) {
        flowState = (flowCounter + 101) % 128;
        applyTypeface(paint, this.typeface);
        flowState = (flowCounter + 107) % 128;
    }

    /**
     * Protected, so instances come from subclasses or from this package.
     */
    protected CustomTypefaceSpan(Typeface typeface) {
        super((String) null);
        this.typeface = typeface;
    }

    // Opaque counters that only steer control flow.
    private static int flowState = 0;
    private static int flowCounter = 1;
}
