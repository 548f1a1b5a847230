/*
 * Declares the social auth config experiment under its key. It falls back to
 * SocialAuthVariant.DEFAULT and uses that enum as its variant type.
 */
package experiments2

import experiments.Experiment

object SocialAuthConfigFlag : Experiment<SocialAuthVariant>() {
    override val key = "social_auth_config_android"
    override fun getDefaultVariant(): SocialAuthVariant = SocialAuthVariant.DEFAULT
    override fun getEnumClass() = SocialAuthVariant::class
}
