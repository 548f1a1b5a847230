package app.util.threading;

/** Holds a value that may only be read on the thread that created it. */
public class ThreadBoundValue<T> {
    public final T value;
    /**
     * Set during construction, so the owner is whichever thread called the constructor.
     */
    public final Thread ownerThread = Thread.currentThread();

    public ThreadBoundValue(T value) {
        this.value = value;
    }

    public boolean isOwnerThread() {
        return this.ownerThread == Thread.currentThread();
    }

    public T getValue() {
        if (isOwnerThread()) {
            return this.value;
        }
        // Any other thread gets an exception here instead of the value.
        throw new IllegalStateException("No value in this thread (hasValue should be checked before)");
    }
}
