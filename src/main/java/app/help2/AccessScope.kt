package app.help2

/**
 * The help centre's audience; the constant's name is the URL segment.
 */
@Suppress("EnumEntryName")
enum class AccessScope {
    rider,
    corporate;

    companion object {
        fun fromCorporate(isCorporate: Boolean): AccessScope = if (isCorporate) corporate else rider
    }
}
