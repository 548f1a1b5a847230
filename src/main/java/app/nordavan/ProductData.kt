/*
 * Holds a product's name and description as one immutable value.
 */
package app.nordavan

data class ProductData(val name : String, val description: String)
