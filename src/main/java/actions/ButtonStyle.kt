/*
 * Button styles keyed by strings, where fromKey maps a key back to a style.
 */
package actions

enum class ButtonStyle(val key: String){
    PRIMARY("primary"),
    SECONDARY("secondary"),
    TERTIARY("tertiary"),
    DESTRUCTIVE("destructive");

    companion object {
        /**
         * Unknown or null keys fall back to PRIMARY, so fromKey("danger") or fromKey(null) both
         * return PRIMARY.
         */
        fun fromKey(key: String?) = values().find{ it.key == key } ?: PRIMARY
    }
}
