/*
 * Answers whether the running app's ApplicationInfo flags have the debuggable bit (value 2) set.
 */
package com.alvotia.internal;

import android.content.Context;

public final class DebugChecker {
    public final Context context;

    public DebugChecker(Context context) {
        this.context = context;
    }

    // Checks ApplicationInfo.FLAG_DEBUGGABLE
    public final boolean isDebuggable() {
        return (this.context.getApplicationInfo().flags & 2) != 0;
    }
}
