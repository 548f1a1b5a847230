package camera.queue;

import java.util.ArrayDeque;

/**
 * A bounded queue of frames handed one by one to its consumer on a thread of its own. When full,
 * the oldest frame is dropped for the new one. While paused nothing is handed on.
 */
public class FrameQueue<T> {
    private final FrameConsumer<T> consumer;
    private final int capacity;
    private final ArrayDeque<T> items = new ArrayDeque<>();
    private boolean paused;

    public FrameQueue(FrameConsumer<T> consumer, int capacity, String threadName) {
        this.consumer = consumer;
        this.capacity = capacity;
        Thread thread = new Thread(this::run, threadName);
        thread.setDaemon(true);
        thread.start();
    }

    public synchronized void offer(T item) {
        if (items.size() >= capacity) {
            items.pollFirst();
        }
        items.addLast(item);
        notifyAll();
    }

    /**
     * Takes the oldest frame off the queue without handing it to the consumer; null when empty.
     */
    public synchronized T poll() {
        return items.pollFirst();
    }

    public synchronized void clear() {
        items.clear();
    }

    public synchronized void pause() {
        paused = true;
    }

    public synchronized void resume() {
        paused = false;
        notifyAll();
    }

    private void run() {
        while (true) {
            T item;
            synchronized (this) {
                while (paused || items.isEmpty()) {
                    try {
                        wait();
                    } catch (InterruptedException e) {
                        return;
                    }
                }
                item = items.pollFirst();
            }
            consumer.accept(item);
        }
    }
}
