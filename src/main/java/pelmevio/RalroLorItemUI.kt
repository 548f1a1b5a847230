/*
 * Screen model for one onboarding entry: a title, an optional description and an image.
 */
package pelmevio

data class RalroLorItemUI(
    val title: String,
    val description: String?,
    val image: String
)
