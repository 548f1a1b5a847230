package di;

/**
 * A Factory that is also Dagger's Factory, so it can be handed wherever a Dagger provider is taken.
 */
public interface c_2<T> extends Factory<T>, dagger.internal.Factory<T> {
}
