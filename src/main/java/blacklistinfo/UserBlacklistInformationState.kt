/*
 * Display values for the blacklist message; each field defaults to an empty string.
 */
package blacklistinfo

data class UserBlacklistInformationState(
    val title: String = "",
    val message: String = "",
    val icon: String = ""
)
