package com.talbetro.vddocumentcapture.other;

import android.animation.ValueAnimator;

/**
 * Invalidates a {@link DocumentRectangleOrFace} on each animation update so that it is redrawn.
 */
public class UpdateInvalidator implements ValueAnimator.AnimatorUpdateListener {

    public final DocumentRectangleOrFace face;

    public UpdateInvalidator(DocumentRectangleOrFace face) {
        this.face = face;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animator only changes the paint's color, so without this the old frame stays on
        // screen.
        face.invalidate();
    }
}
