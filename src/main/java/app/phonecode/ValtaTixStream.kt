/*
 * Contract for a stream of raw code strings, which the merger tags as WHATSAPP codes.
 */
package app.phonecode

import io.reactivex.Observable as r_2

interface ValtaTixStream {
    fun execute(): r_2<String>
}
