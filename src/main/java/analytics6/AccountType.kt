package analytics6

/**
 * Possible existing Account types.
 */
@Suppress("EnumNaming")
enum class AccountType(val value: String) {
    PRIVATE("private"),
    /**
     * CORPORATE carries "acme_corp", not "corporate"; PRIVATE matches its lowercase name.
     */
    CORPORATE("acme_corp")
}
