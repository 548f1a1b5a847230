package app.help2

/**
 * A help page address, opened through its value.
 */
data class HelpInAppUrl(val value: String)
