package app.transition;

import app.image.transform.DataSource;

/**
 * Builds the transition for a resource from the given data source.
 */
public interface TransitionFactory<R> {
    Transition2<R> build(DataSource dataSource, boolean isFirstResource);
}
