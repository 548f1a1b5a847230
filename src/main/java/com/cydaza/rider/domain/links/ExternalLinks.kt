/*
 * Builds external link paths by appending a fixed suffix to an environment-dependent base path.
 * Each path is a getter, so it is rebuilt from the base path on every read.
 */
package com.cydaza.rider.domain.links

import config.legal.EnvironmentDependantPath

sealed class ExternalLinks(protected val environmentDependantPath: EnvironmentDependantPath) {

    class PrivacyPolicy(environmentDependantPath: EnvironmentDependantPath) : ExternalLinks(environmentDependantPath) {
        val path: String
            get() = "${environmentDependantPath.path}/privacy_policy"
    }

    class TermsOfUse(environmentDependantPath: EnvironmentDependantPath) : ExternalLinks(environmentDependantPath) {
        val path: String
            get() = "${environmentDependantPath.path}/terms_of_use"
    }

    class ReportJourneyProblem(
        environmentDependantPath: EnvironmentDependantPath,
        private val journeyId: String,
        private val source: Source?
    ) : ExternalLinks(environmentDependantPath) {
        /**
         * Example: base B, journey id 42 and source PREVIOUS_JOURNEY give
         * B/support/contact/mobile/rider?journey_id=42&browserHistory=true&tags=journey; a null
         * source drops the tags part.
         */
        val path: String
            get() = "${environmentDependantPath.path}/support/contact/mobile/rider?journey_id=$journeyId&browserHistory=true${source?.let { "&tags=${it.tag}" } ?: ""}"

        enum class Source(val tag: String) {
            PREVIOUS_JOURNEY("journey")
        }
    }
}
