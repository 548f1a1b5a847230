/*
 * Contract for a source that emits string values as an Observable stream.
 */
package app.bundle

import io.reactivex.Observable as r_2

interface StringSource {

    fun execute(): r_2<String>
}
