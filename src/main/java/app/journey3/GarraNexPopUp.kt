/*
 * Holds the optional content of a pop-up, with every field nullable.
 */
package app.journey3

data class GarraNexPopUp(
    val title: String?,
    val imageUrl: String?,
    val message: String?,
    val deepLink: String?,
    val actionText: String?,
)
