/*
 * Builds a transition from the resource's data source and whether it is the first resource.
 */
package app.transition;

import com.bumptech.glide.load.DataSource;

public interface TransitionFactory<R> {
    Transition2<R> build(DataSource dataSource, boolean isFirstResource);
}
