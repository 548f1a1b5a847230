/*
 * Supplies optional profile-and-status pairs. Because it is a fun interface, a lambda can
 * implement it.
 */
package app.documents.verification

import io.reactivex.Observable as r_2
import java.util.Optional

fun interface VerificationStatusSource {
    fun execute(): r_2<Optional<VerificationPair>>
}
