/*
 * Holds the identifier of the currently selected category bar item. All instances share one fixed
 * key, and the companion supplies a default item for the CURRENT category.
 */
package com.cydaza.rider.domain.category_bar.items

import com.cydaza.rider.domain.utils.DontObfuscate
import ee.CategoryBarCategory
import ee.categoryBarItemOf
import com.cydaza.rider.domain.repository.Identifiable

@DontObfuscate
data class CurrentCategoryBarItem(val identifier: String) : Identifiable<String> {

    /**
     * This property is stored, not computed, so every instance holds the same constant key.
     */
    override val key = CURRENT_CATEGORY_BAR_ITEM_KEY

    companion object {

        // ID/URLs Section
        const val CURRENT_CATEGORY_BAR_ITEM_KEY = "current_category_bar_item"

        // Others Section
        private val DEFAULT = categoryBarItemOf(CategoryBarCategory.CURRENT.value)

        /**
         * DEFAULT is built once, when the companion initializes. Every call then returns that same
         * instance.
         */
        fun defaultItem() = DEFAULT
    }
}
