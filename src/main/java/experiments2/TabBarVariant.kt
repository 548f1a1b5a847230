/*
 * The tab bar variants use the numeric strings -1, 0 and 1 as value, as ClubGoldAlertVariant does,
 * while trackingName keeps the readable name.
 */
package experiments2

import experiments.ExperimentVariant

enum class TabBarVariant constructor(
        override val value: String,
        override val trackingName: String,
        override val description: String
) : ExperimentVariant {
    DEFAULT("-1", "default", "Out of this experiment"),
    CONTROL("0", "control", "Show normal (floating) entrypoint in travel home"),
    TREATMENT("1", "treatment", "Show entrypoint in travel home navbar")
}
