/*
 * Builds a map from keys to default values, pairing each RemoteSettingKey with its default and
 * each registered experiment with its default variant's value; this map is the data class's
 * default argument.
 */
package app.remotesettings2

import experiments.ExperimentRegistry

data class RemoteConfigDefaults(
    val defaults: Map<String, Any> = defaultValues()
) {
    companion object {
        private fun defaultValues(): Map<String, Any> {
            val featureFlags = RemoteSettingKey.entries.associate { it.key to it.default }
            val experiments = ExperimentRegistry.all.associate { experiment ->
                experiment.key to experiment.getDefaultVariant().value
            }
            // Map plus keeps the right-hand entry on a key clash, so an experiment key equal to a
            // setting key takes the experiment default.
            return featureFlags + experiments
        }
    }
}
