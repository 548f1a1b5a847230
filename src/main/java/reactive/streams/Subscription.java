package reactive.streams;

/**
 * A link between the {@link Publisher} and {@link Subscriber} that allows the latter to
 * request data items from the former.
 */
public interface Subscription {
  /**
   * Requests up to {@code items} more items from upstream.
   */
  void request(long items);

  /**
   * Signals interest in no more data from upstream.
   */
  void cancel();
}
