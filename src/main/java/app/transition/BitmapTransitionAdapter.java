/*
 * Adapts a Drawable transition factory to Bitmap resources; the bitmap passes through unchanged
 * and the base class wraps it in a BitmapDrawable.
 */
package app.transition;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

public class BitmapTransitionAdapter extends DrawableTransitionAdapter<Bitmap> {

    public BitmapTransitionAdapter(@NonNull TransitionFactory<Drawable> drawableFactory) {
        super(drawableFactory);
    }

    @Override
    @NonNull public Bitmap toBitmap(@NonNull Bitmap bitmap) {
        return bitmap;
    }
}
