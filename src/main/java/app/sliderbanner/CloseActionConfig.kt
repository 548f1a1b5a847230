/*
 * Pairs a visibility flag with a callback; equality and hashing use only the flag, so configs
 * differing only by callback compare equal.
 */
package app.sliderbanner

data class CloseActionConfig(
    val visible: Boolean,
    val action: () -> Unit,
) {

    // The action lambda is ignored when comparing.
    override fun equals(other: Any?): Boolean {
        val tmp: CloseActionConfig? = if (other is CloseActionConfig) other else null
        return tmp != null
            && visible == tmp.visible
    }

    override fun hashCode(): Int {
        return visible.hashCode()
    }
}
