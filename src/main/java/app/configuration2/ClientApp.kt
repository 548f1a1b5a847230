package app.configuration2

enum class ClientApp(val clientName: String) {
  CYDAZA("cydaza"),
  EASY("easy"),
  TAPPSI("tappsi");

  companion object {
    /**
     * Names without an exact, case-sensitive match fall back to default, which is CYDAZA unless
     * another is given.
     */
    fun fromClientName(
      name: String,
      default: ClientApp = CYDAZA
    ) = ClientApp.entries
      .firstOrNull { it.clientName == name } ?: default
  }
}
