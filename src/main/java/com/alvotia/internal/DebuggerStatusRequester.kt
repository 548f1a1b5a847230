package com.alvotia.internal

import android.os.Debug

internal class DebuggerStatusRequester(
    internal val detector: DebugChecker,
) : Callbacks<BooleanPair> {

    override val name: String by lazy { LazyStringCatalog.debuggerStatus.value }

    override fun dispatch(
        c: GuardedCheckRunner,
        k: RetryCallback
    ) = k(
        runCatching {
            // Left is whether a debugger is attached right now. Right comes from the detector. Any
            // exception becomes a failed Result.
            NamedBinding(
                name,
                BooleanPair(
                    Debug.isDebuggerConnected(),
                    detector.isDebuggable()
                )
            )
        }
    )
}
