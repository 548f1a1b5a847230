package app.transition;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * An interface for applying an animation when a request's resource becomes available in the View.
 *
 * @see TransitionFactory
 */
public interface Transition2<R> {

    /**
     * Transitions the given {@link R resource} to {@link TransitionTarget View}.
     *
     * @param drawable The resource being transitioned.
     * @param target The target this transition should apply animations to.
     *
     * @return boolean true if the transition was applied in {@link Transition2 TransitionTarget}
     *         or false otherwise
     */
    boolean transition(R drawable, TransitionTarget target);

    /** Where transitions can set new {@link Drawable Drawables} during the animation. */
    interface TransitionTarget {

        /** Returns the View the target is wrapping. */
        View getView();
        /** Returns the placeholder Drawable this target should wrap. */
        @Nullable
        Drawable getPlaceholderDrawable();

        /**
         * Sets the current Drawable to display in the given View to {@link Drawable}.
         *
         * @param drawable The new Drawable.
         */
        void setDrawable(Drawable drawable);
    }
}
