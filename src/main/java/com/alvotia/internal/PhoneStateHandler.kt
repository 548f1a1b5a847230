/*
 * Tracks the call state for the host app, persists the last result under a stored key, and
 * publishes Entered or Exited signals on the event bus. Lifecycle calls from ActionGate and
 * ToggleableState2 hand work to tryPost, which subscribes or unsubscribes the call-state listener
 * and the foreground resume listener. Each call-state result goes through handleResult to
 * processResult, which decides on a signal. Each resume schedules a READ_PHONE_STATE check that
 * subscribes or unsubscribes when the grant has changed. isPipelineEnabled gates the call-state
 * subscription.
 */
package com.alvotia.internal

internal class PhoneStateHandler(
    executor: HandlerExecutor,
    eventBus: EventBus,
    remoteConfig: RemoteConfig,
    levelResolver: LevelResolver,
    callStateHandler: CallStateHandler,
    permissionCheck: PermissionChecker2,
    configFlags: ConfigFlags,
) : ActionGate,
    com.alvotia.internal.ToggleableState2 {
    private val executor: HandlerExecutor
    private val eventBus: EventBus
    private val remoteConfig: RemoteConfig
    private val levelResolver: LevelResolver
    private val callStateHandler: CallStateHandler
    private val permissionCheck: PermissionChecker2
    private val configFlags: ConfigFlags
    /**
     * Idle after construction, Paused after start and Ready after stop. It can also be set
     * directly through setState.
     */
    private var phase: Phase
    /**
     * Decides whether stateListener is subscribed. It starts from isPending and is changed by
     * setPending.
     */
    private var isPipelineEnabled: Boolean
    /**
     * Created once in init, so subscribe and unsubscribe always receive the same instance.
     */
    private val stateListener: CallStateHandler.StateListener
    private val action: ForegroundTracker.ResumeListener

    companion object {
        private val callStateKey: String
        private val permissionStateKey: String
        private val levelGateKey: String
        private val enteredSignalKey: String
        private val exitedSignalKey: String
        private val primaryFlagKey: String
        private val secondaryFlagKey: String

        /**
         * Each key is read from LazyStringCatalog once, when the companion is initialised.
         */
        init {
            callStateKey = LazyStringCatalog.callStateKey.value
            permissionStateKey = LazyStringCatalog.permissionStateKey.value
            levelGateKey = LazyStringCatalog.levelGateKey.value
            enteredSignalKey = LazyStringCatalog.enteredSignalKey.value
            exitedSignalKey = LazyStringCatalog.exitedSignalKey.value
            primaryFlagKey = LazyStringCatalog.primaryFlagKey.value
            secondaryFlagKey = LazyStringCatalog.secondaryFlagKey()
        }

        private fun forwardResult(handler: PhoneStateHandler, result: ResultKind) {
            handler.handleResult(result)
        }

        private fun attachListener(handler: PhoneStateHandler) {
            // The call-state listener is subscribed only while the pipeline is enabled, but the
            // resume listener is always added.
            if (handler.isPipelineEnabled) {
                handler.callStateHandler.subscribe(handler.stateListener)
            }
            ForegroundTracker.stateListeners.add(handler.action)
        }

        private fun runStateCheck(handler: PhoneStateHandler) {
            handler.scheduleStateCheck()
        }

        /**
         * Listeners are removed first, and only then does the supplied function run through
         * ActionGateHelper.runGuarded.
         */
        private fun detachListener(handler: PhoneStateHandler, function: () -> Unit) {
            if (handler.isPipelineEnabled) {
                handler.callStateHandler.unsubscribe(handler.stateListener)
            }
            ForegroundTracker.stateListeners.remove(handler.action)
            ActionGate.ActionGateHelper.runGuarded(handler, function)
        }

        private fun processResult(result: ResultKind, handler: PhoneStateHandler) {
            var previous: ResultKind? = null
            // A stored value that fails to parse is deleted and treated as absent.
            val stored =
                try {
                    PreferenceStore.readSecure(callStateKey)?.toInt()?.let { ResultKind.Companion.forValue(it) }
                } catch (ignored: Throwable) {
                    PreferenceStore.removeSecure(callStateKey)
                    null
                }
            // If a stored result exists and neither it nor the new result is TwoKind, the new
            // result is saved and no signal is considered at all.
            if (stored != null && stored != ResultKind.TwoKind && result != ResultKind.TwoKind) {
                PreferenceStore.writeSecure(callStateKey, result.value)
                return
            }
            val levelGateEnabled = handler.remoteConfig.getBoolean(levelGateKey, true)
            // Signals are considered only when the resolved endpoint is not Primary or the remote
            // level gate (default true) is off.
            if (handler.levelResolver.resolve() != Endpoint.Primary || !levelGateEnabled) {
                // Entered is published only when its remote flag (default false) is on and the new
                // result is TwoKind. In that case the stored result is never read into previous.
                val publishEntered = handler.remoteConfig.getBoolean(enteredSignalKey, false) && result == ResultKind.TwoKind
                if (publishEntered) {
                    handler.eventBus.publish(
                        KeyIdentityWrapper(SignalKind.Entered),
                        false
                    )
                } else {
                    try {
                        // Reads the stored result into previous. A parse failure deletes the key
                        // and leaves previous null.
                        previous = PreferenceStore.readSecure(callStateKey)?.toInt()?.let { ResultKind.Companion.forValue(it) }
                    } catch (ignored: Throwable) {
                        PreferenceStore.removeSecure(callStateKey)
                    }
                    if (handler.remoteConfig.getBoolean(exitedSignalKey, false)) {
                        // Exited fires only when leaving TwoKind, for example a stored TwoKind
                        // followed by any other result. With nothing stored, nothing is published.
                        val publishExited = previous == ResultKind.TwoKind && result != ResultKind.TwoKind
                        if (publishExited) {
                            handler.eventBus.publish(
                                KeyIdentityWrapper(SignalKind.Exited),
                                false
                            )
                        }
                    }
                }
            }
            // Every path persists the new result, so the next call compares against it.
            PreferenceStore.writeSecure(callStateKey, result.value)
        }

        private fun unregisterCallback(handler: PhoneStateHandler) {
            handler.callStateHandler.unsubscribe(handler.stateListener)
        }

        private fun registerCallback(handler: PhoneStateHandler) {
            handler.callStateHandler.subscribe(handler.stateListener)
        }

        fun checkPhoneStatePermission(handler: PhoneStateHandler) {
            // Compares the current grant with the stored one and acts only when they differ. A
            // missing or non-boolean stored value counts as absent, so the first check always
            // writes the grant.
            val granted = handler.permissionCheck.isPermissionGranted("android.permission.READ_PHONE_STATE")
            val key = permissionStateKey
            var stored: Boolean? = null
            try {
                val value = PreferenceStore.readSecure(key)
                if (value != null) {
                    stored = value.toBooleanStrictOrNull()
                }
            } catch (ignored: Throwable) {
                PreferenceStore.removeSecure(key)
            }
            if (stored != granted) {
                PreferenceStore.writeSecure(key, granted)
                // A new grant subscribes the listener and a revoked one unsubscribes it, in both
                // cases only while the pipeline is enabled.
                if (granted && handler.isPipelineEnabled) {
                    handler.callStateHandler.subscribe(handler.stateListener)
                } else if (!granted && handler.isPipelineEnabled) {
                    handler.callStateHandler.unsubscribe(handler.stateListener)
                }
            }
        }
    }

    init {
        this.executor = executor
        this.eventBus = eventBus
        this.remoteConfig = remoteConfig
        this.levelResolver = levelResolver
        this.callStateHandler = callStateHandler
        this.permissionCheck = permissionCheck
        this.configFlags = configFlags
        phase = Phase.Idle
        // isPending reads configFlags, so configFlags must be assigned before this line.
        isPipelineEnabled = isPending()
        stateListener =
            CallStateHandler.StateListener { result: ResultKind ->
                forwardResult(this, result)
            }
        // Each foreground resume schedules a permission check.
        action = ForegroundTracker.ResumeListener { runStateCheck(this) }
    }

    override fun isRunning(): Boolean {
        return isPipelineEnabled
    }

    override fun setPending(enabled: Boolean) {
        isPipelineEnabled = enabled
    }

    override fun getState(): HandlerExecutor {
        return executor
    }

    override fun onSettingsChanged(config: RemoteConfig) {
        // Settings changes are delegated to ToggleHelper.refresh with this handler.
        ToggleableState2.ToggleHelper.refresh(this)
    }

    fun scheduleStateCheck() {
        // The permission check is passed to runDelayed rather than run immediately.
        runDelayed(this) { PhoneStateHandler.checkPhoneStatePermission(this) }
    }

    override fun setState(phase: Phase) {
        this.phase = phase
    }

    override fun getPolicy(): Phase {
        return phase
    }

    /**
     * Enabled when either of the two config flags is on.
     */
    override fun isPending(): Boolean {
        return configFlags.isEnabled(primaryFlagKey) || configFlags.isEnabled(secondaryFlagKey)
    }

    override fun onEnabled() {
        tryPost(this) { PhoneStateHandler.registerCallback(this) }
    }

    override fun onDisabled() {
        tryPost(this) { PhoneStateHandler.unregisterCallback(this) }
    }

    override fun stop() {
        phase = Phase.Ready
    }

    override fun start() {
        // The phase is marked Paused before the attach work is handed to tryPost.
        phase = Phase.Paused
        tryPost(this) { PhoneStateHandler.attachListener(this) }
    }

    override fun runGuarded(function: () -> Unit) {
        // Detaching the listeners and running function are both inside one piece of work given to
        // tryPost.
        tryPost(this) { PhoneStateHandler.detachListener(this, function) }
    }

    fun handleResult(result: ResultKind) {
        // Called from stateListener. Processing of each result is handed to tryPost.
        tryPost(this) { PhoneStateHandler.processResult(result, this) }
    }
}
