/*
 * Turns a raw ActivityResult into a typed value, or null.
 */
package app.analytics.journey5

import androidx.activity.result.ActivityResult

interface ActivityResultParser<T : Any> {
    fun parse(result: ActivityResult): T?
}
