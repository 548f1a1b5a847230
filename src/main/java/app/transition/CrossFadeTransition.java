/*
 * Cross-fades from the target's placeholder to the new drawable by wrapping both in a
 * TransitionDrawable and installing it on the target.
 */
package app.transition;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;

public class CrossFadeTransition implements Transition2<Drawable> {

    public final int duration;
    public final boolean crossFadeEnabled;

    public CrossFadeTransition(int duration, boolean crossFadeEnabled) {
        this.duration = duration;
        this.crossFadeEnabled = crossFadeEnabled;
    }

    @Override
    public boolean transition(Drawable drawable, TransitionTarget target) {

        Drawable previous = target.getPlaceholderDrawable();

        if (previous == null) {
            // Without a placeholder the fade starts from a transparent color, so the new image
            // fades in from empty.
            previous = new ColorDrawable(0);
        }

        TransitionDrawable transitionDrawable = new TransitionDrawable(new Drawable[]{previous, drawable});
        transitionDrawable.setCrossFadeEnabled(crossFadeEnabled);
        // The animation is started before the drawable is set on the target; the method reports
        // true in every case.
        transitionDrawable.startTransition(duration);
        target.setDrawable(transitionDrawable);

        return true;
    }
}
