/*
 * Contract for a stream of received codes, each tagged with the provider that delivered it.
 */
package app.phonecode

import auth2.CodeProvider
import io.reactivex.Observable as r_2

interface PhoneCodeSource {
    fun execute(): r_2<PhoneCode>

    data class PhoneCode(val value: String, val provider: CodeProvider)
}
