/*
 * Builds legal page URLs by appending a fixed page segment to the base path that each subclass
 * holds.
 */
package config.legal

sealed class LegalPath(
    val environmentDependantPath: EnvironmentDependantPath
) {

    class TermsOfUsePath(environmentDependantPath: EnvironmentDependantPath) : LegalPath(environmentDependantPath) {
        /**
         * For a base path of "/legal" this gives "/legal/terms_of_use".
         */
        fun getTermsOfUseUrl() =
            "${environmentDependantPath.path}/terms_of_use"
    }

    class PrivacyPolicyPath(environmentDependantPath: EnvironmentDependantPath) : LegalPath(environmentDependantPath) {
        fun getPrivacyPolicyUrl() =
            "${environmentDependantPath.path}/privacy_policy"
    }
}
