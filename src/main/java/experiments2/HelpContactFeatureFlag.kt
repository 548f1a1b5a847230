/*
 * Declares the help contact experiment stored under its key. It falls back to
 * HelpContactVariant.DEFAULT and names that enum as its variant type.
 */
package experiments2

import experiments.Experiment

object HelpContactFeatureFlag : Experiment<HelpContactVariant>() {
    override val key = "show_help_contact_entrypoint_button_on_builder1"
    override fun getDefaultVariant() = HelpContactVariant.DEFAULT
    override fun getEnumClass() = HelpContactVariant::class
}
