/*
 * Lists the variants of ClubRiderCancelExperiment. Unlike the checkout enums, value is a numeric
 * string (-1, 0, 1), and only trackingName carries the readable name.
 */
package experiments2

import experiments.ExperimentVariant

/**
 * DEFAULT -1
 * CONTROL 0: our control variable
 * TREATMENT 1
 */
enum class ClubGoldAlertVariant constructor(
    override val value: String,
    override val trackingName: String,
    override val description: String
) : ExperimentVariant {
    DEFAULT("-1", "default", "Out of this experiment"),
    CONTROL("0", "control", "Don't show Ridely Club Gold member specific alert"),
    TREATMENT("1", "treatment", "Show Ridely Club Gold member specific alert")
}
