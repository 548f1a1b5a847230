package reactive.streams;

/**
 * Receives items from an upstream {@link Publisher}.
 *
 * @param <T> the type of items this {@code Subscriber} processes.
 */
public interface Subscriber<T> {
  /**
   * Receives the Subscription used to request items or cancel.
   */
  void onSubscribe(Subscription subscription);

  void onNext(T item);

  void onError(Throwable throwable);

  void onComplete();
}
