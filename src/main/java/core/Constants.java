/*
 * Shared constant instances: boxed Integer and Float values, default-constructed PointF and
 * ScaleXY objects, a ColorFilter, an empty Integer array, the default Typeface, a tiny bitmap, a
 * Path and a text label. Interface fields are implicitly public static final, so each is created
 * once when the interface initializes and the same object is seen by every user; the mutable ones,
 * such as the PointF, ScaleXY and Path instances, hold one state for all readers.
 */
package core;

import android.graphics.Bitmap;
import android.graphics.ColorFilter;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Typeface;

import com.airbnb.lottie.value.ScaleXY;

public interface Constants {
    Integer INT_1 = 1;
    Integer INT_2 = 2;
    Integer INT_3 = 3;
    Integer INT_4 = 4;
    Integer INT_5 = 5;

    PointF POINT_F_1 = new PointF();
    PointF POINT_F_2 = new PointF();

    Float FLOAT_15 = 15f;
    Float FLOAT_16 = 16f;
    Float FLOAT_17 = 17f;
    PointF POINT_F_3 = new PointF();
    PointF POINT_F_4 = new PointF();
    Float FLOAT_0 = 0f;
    PointF POINT_F_5 = new PointF();
    ScaleXY SHAPE_CACHE = new ScaleXY();
    Float FLOAT_1 = 1f;
    /**
     * Both aliases point to the very same Float object as FLOAT_0, not to separate boxes.
     */
    Float FLOAT_0_ALIAS = FLOAT_0;
    Float FLOAT_0_ALIAS_2 = FLOAT_0_ALIAS;
    Float FLOAT_2 = 2f;
    Float FLOAT_3 = 3f;
    Float FLOAT_4 = 4f;
    Float FLOAT_5 = 5f;
    Float FLOAT_6 = 6f;
    Float FLOAT_7 = 7f;
    Float FLOAT_8 = 8f;
    Float FLOAT_9 = 9f;
    Float FLOAT_10 = 10f;
    Float FLOAT_11 = 11f;
    Float FLOAT_12 = 12f;
    Float FLOAT_12_1 = 12.1f;
    Float FLOAT_13 = 13f;
    Float FLOAT_14 = 14f;
    Float FLOAT_15_ALIAS = FLOAT_15;
    Float FLOAT_16_ALIAS = FLOAT_16;
    Float FLOAT_17_ALIAS = FLOAT_17;
    Float FLOAT_18 = 18f;
    ColorFilter COLOR_FILTER = new ColorFilter();
    Integer[] INTEGER_ARRAY = new Integer[0];
    Typeface TYPEFACE_DEFAULT = Typeface.DEFAULT;

    /**
     * A 1x1 ALPHA_8 bitmap allocated during interface initialization, so a working Android Bitmap
     * implementation must be present at that moment.
     */
    Bitmap BITMAP_ALPHA_8 = Bitmap.createBitmap(1, 1, Bitmap.Config.ALPHA_8);
    /**
     * Supplies the value DYNAMIC_TEXT_LABEL is initialized with.
     */
    static CharSequence dynamicTextLabel() {
        return "dynamic_text";
    }

    CharSequence DYNAMIC_TEXT_LABEL = dynamicTextLabel();
    Path PATH = new Path();
}
