/*
 * Models the three mutually exclusive contents of a product list: an error message, a loading
 * placeholder with a row count, or the loaded products with the selected id. Each state writes out
 * equals, hashCode and toString by hand over all its fields, so states with equal fields compare
 * equal and hash alike, while printed names are shortened to Error, Loading and Products.
 */
package checkout2

import app.imageloader.ImageSource
import checkout3.CheckoutProduct
import kotlinx.collections.immutable.ImmutableList

sealed class ProductListState {

    data class ErrorState(
        val iconUrl: ImageSource?,
        val title: String?,
        val subtitle: String,
    ) : ProductListState() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // Requires the exact same runtime class, so an ErrorState never equals another
            // ProductListState subtype, even one with matching text.
            if (javaClass != other?.javaClass) return false

            other as ErrorState

            if (iconUrl != other.iconUrl) return false
            if (title != other.title) return false
            if (subtitle != other.subtitle) return false

            return true
        }

        override fun hashCode(): Int {
            // Null fields add 0; e.g. iconUrl and title both null leaves the result 0 after two
            // steps, so the final hash is just subtitle.hashCode().
            var result = iconUrl?.hashCode() ?: 0
            result = 31 * result + (title?.hashCode() ?: 0)
            result = 31 * result + subtitle.hashCode()
            return result
        }

        override fun toString(): String {
            return "Error(iconUrl=$iconUrl, title=$title, subtitle=$subtitle)"
        }
    }

    /**
     * When no count is given, DEFAULT_COUNT supplies three loading rows.
     */
    data class LoadingState(val itemCount: Int = DEFAULT_COUNT) : ProductListState() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as LoadingState

            if (itemCount != other.itemCount) return false

            return true
        }

        override fun hashCode(): Int {
            // The count itself is the hash, so LoadingState() hashes to 3.
            return itemCount
        }

        override fun toString(): String {
            return "Loading(itemCount=$itemCount)"
        }

        companion object {
            private const val DEFAULT_COUNT = 3
        }
    }

    data class ProductsState(
        val products: ImmutableList<CheckoutProduct>,
        val selectedProductId: String,
    ) : ProductListState() {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as ProductsState

            if (products != other.products) return false
            // The selected id is compared as a plain string and is not checked against the ids in
            // products.
            if (selectedProductId != other.selectedProductId) return false

            return true
        }

        override fun hashCode(): Int {
            var result = products.hashCode()
            result = 31 * result + selectedProductId.hashCode()
            return result
        }

        override fun toString(): String {
            return "Products(products=$products, selectedProductId=$selectedProductId)"
        }
    }
}
