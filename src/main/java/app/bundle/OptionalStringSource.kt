/*
 * Contract for a single-shot source of a string that may be absent.
 */
package app.bundle

import java.util.Optional
import io.reactivex.Single as a0_2

interface OptionalStringSource {

    fun execute(): a0_2<Optional<String>>
}
