package com.alvotia.internal

import org.json.JSONArray
import org.json.JSONObject

/**
 * Keeps the last reported phone slot and a bounded history of slot changes in preferences. Both
 * reads need READ_PHONE_STATE and run on the dispatcher.
 */
internal class PhoneStateStore(private val dispatcher: HandlerExecutor, private val clock: Clock2, private val listenerRegistry: CallStateHandler, private val permissions: PermissionChecker2, private val deviceInfo: LevelResolver, private val config: RemoteConfig, private val settings: ConfigFlags) : ActionGate, ToggleableState2 {
    private var state: Phase = Phase.Idle
    /**
     * This is true when either the slot key or the history key is enabled in settings.
     */
    private var active: Boolean = isPending()

    private val historyStore: JsonFieldCodec<TimedKey> = JsonFieldCodec(RecordSerializer.instance, ResponseParser.instance, historyKey)

    /**
     * Each reported kind is posted to the dispatcher, so the preference reads and writes in
     * saveSlot run there.
     */
    private val listener: CallStateHandler.Listener = CallStateHandler.Listener { storeSlot(this, it) }

    override fun isRunning(): Boolean = active
    override fun stop() { state = Phase.Ready }
    override fun isPending(): Boolean = settings.isEnabled(slotKey) || settings.isEnabled(historyKey)
    override fun onConfigChanged(configStore: RemoteConfig) = ToggleableState2.ToggleHelper.onConfigChanged(this)
    override fun onDisabled() { tryPost(this) { unregisterListener(this) } }
    override fun onEnabled() { tryPost(this) { registerListener(this) } }
    override fun getPolicy(): Phase = state
    override fun getState(): HandlerExecutor = dispatcher
    /**
     * The listener is registered here only when active; onEnabled registers it unconditionally.
     */
    override fun start() { state = Phase.Paused; tryPost(this) { registerListenerIfActive(this) } }
    override fun setState(phase: Phase) { state = phase }
    override fun setPending(value: Boolean) { active = value }
    override fun runGuarded(function: () -> Unit) { tryPost(this) { runWhenActive(this, function) } }

    companion object {
        val maxEntriesKey: String = LazyStringCatalog.maxHistorySizeKey.value
        val slotKey: String = LazyStringCatalog.phoneSlotKey.value
        val historyKey: String = LazyStringCatalog.phoneHistoryKey()
    }

    private fun storeSlot(store: PhoneStateStore, kind: ResultKind) {
        tryPost(store) { saveSlot(store, kind) }
    }

    private fun runWhenActive(store: PhoneStateStore, function: () -> Unit) {
        // When active, the listener is removed first, so no slot update is saved while the guarded
        // function runs.
        if (store.active) store.listenerRegistry.unregister(store.listener)
        ActionGate.ActionGateHelper.runGuarded(store, function)
    }

    private fun readSlotResult(store: PhoneStateStore, function: (Result<ResultKind?>) -> Unit) {
        if (store.permissions.isPermissionGranted("android.permission.READ_PHONE_STATE")) {
            var slot: ResultKind? = null
            try {
                // A stored value that does not parse as Int is removed and treated as absent. The
                // outer catch does the same if forValue throws.
                val value: Int? = try {
                    PreferenceStore.readSecure(slotKey)?.toInt()
                } catch (e: Throwable) {
                    PreferenceStore.removeSecure(slotKey)
                    null
                }
                if (value != null) slot = ResultKind.forValue(value)
            } catch (e: Throwable) {
                PreferenceStore.removeSecure(slotKey)
            }
            // A missing or corrupt slot gives success(null), not a failure.
            function(Result.success(slot))
        } else function(Result.failure(DataException.MissingPermissionException(slotKey)))
    }

    fun getSlot(callback: (Result<ResultKind?>) -> Unit) {
        // If the read cannot be posted, the callback gets SdkStoppedException at once, on the
        // caller's thread.
        if (!tryPost(this) { readSlotResult(this, callback) })
            callback(Result.failure(DataException.SdkStoppedException(slotKey)))
    }

    private fun loadHistory(store: PhoneStateStore, function: (Result<List<TimedKey>>) -> Unit) {
        if (store.permissions.isPermissionGranted("android.permission.READ_PHONE_STATE")) {
            val history: List<TimedKey> = try {
                val raw = PreferenceStore.readSecure(historyKey)
                val array = if (raw != null) JSONObject(raw).optJSONArray(store.historyStore.key) else null
                val entries = if (array != null) {
                    val list = ArrayList<TimedKey>()
                    // If any element fails to deserialize, the whole stored history is removed and
                    // an empty list is returned.
                    for (i in 0 until array.length()) list.add(store.historyStore.deserialize(array.get(i)))
                    list
                } else null
                entries ?: emptyList()
            } catch (e: Throwable) {
                PreferenceStore.removeSecure(historyKey)
                emptyList()
            }
            // The callback runs before the reset. If it throws, the stored history is left in
            // place.
            function(Result.success(history))
            // Reading the history consumes it: the stored list is reset to empty.
            val cleared = JSONArray()
            for (entry in emptyList<TimedKey>()) cleared.put(store.historyStore.serialize(entry))
            // The stored value becomes an object with an empty array under the codec key. This
            // happens even after a corrupt history was removed above.
            PreferenceStore.writeSecure(historyKey, JSONObject().put(store.historyStore.key, cleared).toString())
        } else function(Result.failure(DataException.MissingPermissionException(historyKey)))
    }

    fun getHistory(callback: (Result<List<TimedKey>>) -> Unit) {
        if (!tryPost(this) { loadHistory(this, callback) })
            callback(Result.failure(DataException.SdkStoppedException(historyKey)))
    }

    private fun registerListenerIfActive(store: PhoneStateStore) { if (store.active) store.listenerRegistry.register(store.listener) }
    private fun registerListener(store: PhoneStateStore) { store.listenerRegistry.register(store.listener) }
    private fun unregisterListener(store: PhoneStateStore) { store.listenerRegistry.unregister(store.listener) }

    private fun saveSlot(store: PhoneStateStore, kind: ResultKind) {
        // This reads the previous slot with the same removal-on-corruption rules as
        // readSlotResult.
        val previous: ResultKind? = try {
            val value: Int? = try {
                PreferenceStore.readSecure(slotKey)?.toInt()
            } catch (e: Throwable) {
                PreferenceStore.removeSecure(slotKey)
                null
            }
            if (value != null) ResultKind.forValue(value) else null
        } catch (e: Throwable) {
            PreferenceStore.removeSecure(slotKey)
            null
        }
        // A known previous slot only gets overwritten; history is appended when there was none or TwoKind is involved.
        if (previous != null && previous != ResultKind.TwoKind && kind != ResultKind.TwoKind) {
            // This path never touches the history.
            PreferenceStore.writeSecure(slotKey, kind.value); return
        }
        val history: List<TimedKey> = try {
            val raw = PreferenceStore.readSecure(historyKey)
            val array = if (raw != null) JSONObject(raw).optJSONArray(store.historyStore.key) else null
            val entries = if (array != null) {
                val list = ArrayList<TimedKey>()
                for (i in 0 until array.length()) list.add(store.historyStore.deserialize(array.get(i)))
                list
            } else null
            entries ?: emptyList()
        } catch (e: Throwable) {
            PreferenceStore.removeSecure(historyKey)
            emptyList()
        }
        val buffer = history.toMutableList()
        // Each entry records the kind's value, wall-clock millis and the label of the resolved
        // level.
        buffer.add(TimedKey(kind.value, System.currentTimeMillis(), store.deviceInfo.resolve().label))
        // The cap defaults to 10. Only the single oldest entry is dropped per save, e.g. 10 stored
        // entries plus 1 new one leaves 10.
        if (buffer.size > store.config.getInt(10, maxEntriesKey)) buffer.removeAt(0)
        val array = JSONArray()
        for (entry in buffer) array.put(store.historyStore.serialize(entry))
        PreferenceStore.writeSecure(historyKey, JSONObject().put(store.historyStore.key, array).toString())
        // The slot is written after the history, so a failed history write leaves the old slot.
        PreferenceStore.writeSecure(slotKey, kind.value)
    }
}
