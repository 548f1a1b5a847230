/*
 * Singleton result for an unrecognized SCA state, with a fixed string form and fixed hash code.
 */
package app.sca

object UnknownState : ScaState.ScaResult {
    override fun toString(): String = "Unknown"
    override fun hashCode(): Int = 1118069518
}
