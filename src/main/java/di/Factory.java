/*
 * Marks a Provider2 as a factory without adding any methods.
 */
package di;

public interface Factory<T> extends Provider2<T> {
}
