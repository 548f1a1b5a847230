package logging

import timber.log.Timber

/**
 * The ID-verification SDK's logger: its calls go to Timber's forest (served, timber.log), which
 * hands them to the planted trees.
 */
object AnalyticsComponent {

    @JvmStatic
    val logger: Timber.Forest
        get() = Timber.Forest
}
