package help

/** The screen a help entry was opened from, as sent with the help events. */
enum class HelpSource(val value: String) {
    Vouchers("vouchers")
}
