/*
 * Single-method contract for starting an ads SDK with a Context.
 */
package app.resource.ids

import android.content.Context

interface AdsInitializer {

    fun initialize(context: Context)
}
