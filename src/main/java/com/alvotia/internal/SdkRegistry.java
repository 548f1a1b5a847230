/*
 * Holds the current Flag in a process-wide AtomicReference, starting at FlagFour, and notifies the
 * registered listeners on each change.
 */
package com.alvotia.internal;

import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.atomic.AtomicReference;

public final class SdkRegistry {
    public static final AtomicReference<Flag> current = new AtomicReference<>(Flag.FlagFour.INSTANCE);
    public static final CopyOnWriteArraySet<StateListener> listeners = new CopyOnWriteArraySet<>();

    public static Flag getState() {
        return current.get();
    }

    public static void addListener(final StateListener stateListener) {
        listeners.add(stateListener);
    }

    /**
     * Listeners run synchronously on the caller's thread, even when the flag is unchanged. A
     * listener added during notification is not called for this change, because
     * CopyOnWriteArraySet iterates a snapshot, and a listener added twice is kept once.
     */
    public static void setState(final Flag state) {
        current.set(state);
        for (final StateListener listener : listeners) {
            listener.onStateChanged(state);
        }
    }

    public interface StateListener {
        void onStateChanged(Flag flag);
    }
}
