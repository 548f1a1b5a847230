/*
 * Builds a list-row model from an experiment and its resolved variant strings, flagging it as
 * overridden whenever isEnabled is true.
 */
package experiments3

import experiments.Experiment

fun Experiment<*>.toExperimentUi(variantValue: String, variantDescription: String) =
    ExperimentUI(
        key = key,
        variant = variantValue,
        description = variantDescription,
        isOverriden = isEnabled
    )
