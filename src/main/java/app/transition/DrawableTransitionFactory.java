/*
 * Picks a transition from where the resource was loaded: memory-cache hits appear without
 * animation and every other source gets a cross-fade. The decision uses only the data source, not
 * isFirstResource.
 */
package app.transition;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;

/** Generates the correct {@link Transition2} for the given {@link android.graphics.drawable.Drawable} and {@link DataSource}. */
public class DrawableTransitionFactory implements TransitionFactory<Drawable> {

    public final int duration;
    public final boolean crossFadeEnabled;

    /**
     * Created on first use and then reused for every non-memory-cache load, since its duration and
     * flag never change.
     */
    public CrossFadeTransition crossFadeTransition;

    public DrawableTransitionFactory(int duration, boolean crossFadeEnabled) {
        this.duration = duration;
        this.crossFadeEnabled = crossFadeEnabled;
    }

    @Override
    public Transition2<Drawable> build(DataSource dataSource, boolean isFirstResource) {
        if (dataSource == DataSource.MEMORY_CACHE) {
            return NoTransition.getNoTransition();
        }

        return getCrossFadeTransition();
    }

    public final Transition2<Drawable> getCrossFadeTransition() {
        if (crossFadeTransition == null) {
            crossFadeTransition = new CrossFadeTransition(duration, crossFadeEnabled);
        }

        return crossFadeTransition;
    }

    public static class Builder {

        public final int duration;
        public boolean crossFadeEnabled;

        public Builder() {
            // Defaults to 300, passed on to TransitionDrawable.startTransition, which takes
            // milliseconds.
            this(300);
        }

        public Builder(int duration) {
            this.duration = duration;
        }

        /**
         * crossFadeEnabled stays false unless the field is assigned before build.
         */
        public DrawableTransitionFactory build() {
            return new DrawableTransitionFactory(duration, crossFadeEnabled);
        }
    }
}
