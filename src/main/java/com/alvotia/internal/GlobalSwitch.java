/*
 * Holds one process-wide on/off flag, starting true, in an AtomicBoolean so a write from any
 * thread is seen by later reads.
 */
package com.alvotia.internal;

import java.util.concurrent.atomic.AtomicBoolean;

/** Process-wide boolean flag, true by default. */
public final class GlobalSwitch {
    public static final AtomicBoolean enabled = new AtomicBoolean(true);

    public static void setEnabled(boolean value) {
        enabled.set(value);
    }

    public static boolean isEnabled() {
        return enabled.get();
    }
}
