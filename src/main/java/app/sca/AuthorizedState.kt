/*
 * Result state for a passed authorization, holding an optional map of extra information.
 */
package app.sca

import java.util.HashMap

data class AuthorizedState(val extraInfo: HashMap<String, *>?) : ScaState.ScaResult {
    override fun toString(): String = "Authorized(extraInfo=$extraInfo)"
}
