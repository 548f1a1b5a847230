/*
 * Holds the product name, description, image URL and total price, all as plain strings.
 */
package app.checkout.components

data class ProductSummaryData(
    val name: String,
    val description: String,
    val imageUrl: String,
    val totalPriceFormatted: String
)
