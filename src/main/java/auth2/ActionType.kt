package auth2

/**
 * This custom authorization type is used to modify user's data.
 */
@Suppress("EnumEntryName")
enum class ActionType(val value: String) {
  UPDATE_MOBILE("update_mobile");

  companion object {
    /**
     * Matches the wire value, not the enum name; returns null when nothing matches.
     */
    fun fromValue(name: String): ActionType? {
      for (p in values()) {
        if (p.value == name) return p
      }
      return null
    }
  }
}
