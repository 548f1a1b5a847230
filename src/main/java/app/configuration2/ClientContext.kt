package app.configuration2

enum class ClientContext(val id: String) {
  CYDAZA("cydaza"),
  EASY("easy"),
  TAPPSI("tappsi"),
  EASY_FROM_MIGRATION("easy_from_migration"),
  TAPPSI_FROM_MIGRATION("tappsi_from_migration");

  companion object {
    /**
     * Ids without an exact, case-sensitive match fall back to default, which is CYDAZA unless
     * another is given.
     */
    fun fromId(
      name: String,
      default: ClientContext = CYDAZA
    ) = ClientContext.entries
      .firstOrNull { it.id == name } ?: default
  }
}
