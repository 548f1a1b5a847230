/*
 * Contract for obtaining a grant code as one String emission.
 */
package authorization4

import io.reactivex.Single as a0_2

interface GrantCodeSource {
    fun execute(): a0_2<String>
}
