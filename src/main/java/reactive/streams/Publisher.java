package reactive.streams;

/**
 * A source of items that {@link Subscriber}s can subscribe to.
 *
 * @param <T> the type of the items this {@code Publisher} produces.
 */
public interface Publisher<T> {
  /**
   * Subscribes the given subscriber to this {@code Publisher}.
   */
  void subscribe(Subscriber<? super T> subscriber);
}
