package com.alvotia.internal

import android.content.Context
import java.util.Locale
import org.json.JSONObject

/**
 * Runs at startup with priority 1. The resolved scan stage picks which prefs reader and key set
 * supply the two stored values.
 */
internal class RemoteConfigLoader : ContextInitializer {
    override fun isActive() = true
    override fun getPriority() = 1

    override fun initialize(context: Context) {

        val primary = PrefsReader(context, primaryKey)
        val secondary = PrefsReader(context, secondaryKey)
        val tertiary = PrefsReader(context, tertiaryKey)

        // Readers are passed as secondary, tertiary, primary. This differs from the declaration
        // order above.
        val state = ConnectionStateResolver(secondary, tertiary, primary).resolveState()

        // The primary stage reads through the secondary reader, and the secondary stage through
        // the tertiary reader. The tertiary stage writes nothing.
        if (state == ScanStage.ScanStagePrimary) {
            storeConfigValues(secondary, quaternaryKey, sourceKey, fallbackKey)
        } else if (state == ScanStage.ScanStageSecondary) {
            storeConfigValues(tertiary, altSourceKey, altFallbackKey, altSourceFallbackKey)
        } else if (state == ScanStage.ScanStageTertiary) {
            // Nothing to store in this state.
        }
    }

    companion object {
        init {
            // Forces the lazily decoded value to be computed before the keys below.
            LazyStringCatalog.remoteConfigLabel.value
        }

        private val primaryKey: String = LazyStringCatalog.primaryPrefsName.value
        private val tertiaryKey: String = LazyStringCatalog.tertiaryPrefsName.value
        private val quaternaryKey: String = LazyStringCatalog.secondaryLastSourceKey.value
        private val sourceKey: String = LazyStringCatalog.secondaryFirstSourceKey.value
        private val secondaryKey: String = LazyStringCatalog.secondaryPrefsName.value
        private val fallbackKey: String = LazyStringCatalog.secondaryNextSourceKey.value

        val altSourceKey: String = LazyStringCatalog.tertiaryLastSourceKey.value
        val altFallbackKey: String = LazyStringCatalog.tertiaryFirstSourceKey.value
        val altSourceFallbackKey: String = LazyStringCatalog.tertiaryNextSourceKey.value
        val resultKey: String = LazyStringCatalog.resultStoreKey.value
        val storedValueKey: String = LazyStringCatalog.storedValueStoreKey.value
        val lowercaseStripKey: String = LazyStringCatalog.stripText.value

        /**
         * Each write happens only when its read yields non-null. Missing values leave the stored
         * entries untouched.
         */
        fun storeConfigValues(
            reader: PrefsReader,
            secondarySourceKey: String,
            parseSourceKey: String,
            altParseSourceKey: String
        ) {
            // The text is stripped before it is lowercased, so only matches with exact case are
            // removed.
            reader.read(ConfigKeys3.primaryKey, ConfigKeys3.secondaryKey)?.let {
                PreferenceStore.writeSecure(
                    storedValueKey,
                    it.replace(lowercaseStripKey, "")
                        .lowercase(Locale.getDefault())
                )
            }

            // The first non-null read wins: parseSourceKey, then altParseSourceKey, then
            // secondarySourceKey.
            val sourceValue = (reader.read(parseSourceKey, ConfigKeys6.valueOne)
                ?: reader.read(altParseSourceKey, ConfigKeys6.valueTwo)
                ?: reader.read(secondarySourceKey, ConfigKeys6.valueTwo))

            sourceValue?.let {
                // A JSONException from malformed text is not caught here. If valueThree is absent,
                // resultKey is not written.
                val json = JSONObject(it)
                if (json.has(ConfigKeys6.valueThree)) json.getString(ConfigKeys6.valueThree) else null
            }?.let {
                PreferenceStore.writeSecure(resultKey, it)
            }
        }
    }
}
