package app.resource.ids

import android.content.Context

/**
 * Starts an ads SDK; implementations receive the context passed at startup.
 */
internal interface AdsInitializer {

    fun initialize(context: Context)
}
