/*
 * A named option group; its key selects which preference item it builds.
 */
package galviNix

data class PreferenceOptionGroup(val key: String, val name: String, val options: List<PreferenceOption>) {
    override fun toString(): String =
        "PreferencesOptions(key=$key, name=$name, options=$options)"
}
