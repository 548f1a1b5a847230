package camera.queue;

/**
 * Receives the items of a FrameQueue, on the queue's own thread.
 */
public interface FrameConsumer<T> {
    void accept(T item);
}
