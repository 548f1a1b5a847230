package loyalty4

/**
 * What a loyalty claim asks for: a discount or a product, by its id.
 */
sealed class LinkAccountParams {
    data class Discount(val discountId: String) : LinkAccountParams()

    data class Product(val productId: String) : LinkAccountParams()
}
