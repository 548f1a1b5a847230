/*
 * An option's identifier is simply its key, and matching uses it.
 */
package galviNix

data class PreferenceOption(
    val key: String,
    val name: String,
) {
    val identifier get() = key

    override fun toString(): String =
        "Option(key=$key, name=$name)"
}
