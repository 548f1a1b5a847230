/*
 * Wraps a Drawable transition factory so resources of another type can use it.
 */
package app.transition;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;

public abstract class DrawableTransitionAdapter<R> implements TransitionFactory<R> {

    public final TransitionFactory<Drawable> drawableFactory;

    public DrawableTransitionAdapter(TransitionFactory<Drawable> drawableFactory) {
        this.drawableFactory = drawableFactory;
    }

    @Override
    public Transition2<R> build(DataSource dataSource, boolean isFirstResource) {
        // Each build delegates to the drawable factory, so which transition runs still depends on
        // the data source.
        Transition2<Drawable> transition = drawableFactory.build(dataSource, isFirstResource);
        return new AdapterTransition(transition);
    }

    public abstract Bitmap toBitmap(R data);

    public final class AdapterTransition implements Transition2<R> {
        public final Transition2<Drawable> drawableTransition;

        public AdapterTransition(Transition2<Drawable> drawableTransition) {
            this.drawableTransition = drawableTransition;
        }

        @Override public boolean transition(R data, TransitionTarget target) {
            // The target view's resources give the BitmapDrawable its density; toBitmap from the
            // subclass converts the resource first.
            Resources resources = target.getView().getResources();
            BitmapDrawable bitmapDrawable =
                    new BitmapDrawable(resources, DrawableTransitionAdapter.this.toBitmap(data));
            return drawableTransition.transition(bitmapDrawable, target);
        }
    }
}
