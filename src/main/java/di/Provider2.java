/*
 * Provider type used throughout this package; it extends dagger.internal.Provider without adding
 * methods.
 */
package di;

import javax.inject.Provider;

public interface Provider2<T> extends dagger.internal.Provider<T> {
}
