/*
 * Holds the identifier of the current category tab as an Identifiable record whose key never
 * changes.
 */
package com.cydaza.rider.domain.category_bar.items

import com.cydaza.rider.domain.categories.tabs.CategoryTab
import com.cydaza.rider.domain.categories.tabs.CategoryTabMapper
import com.cydaza.rider.domain.repository.Identifiable

import com.cydaza.rider.domain.utils.DontObfuscate

@DontObfuscate
data class CurrentCategoryTabItem(
  val identifier: String
) : Identifiable<String> {
  /**
   * Every instance reports this same key, whatever its identifier.
   */
  override val key: String = CURRENT_CATEGORY_TAB_ITEM_KEY

  companion object {

    const val CURRENT_CATEGORY_TAB_ITEM_KEY: String = "current_category_tab"

    /**
     * Built once, from the default tab through the mapper.
     */
    val DEFAULT: CurrentCategoryTabItem =
        CategoryTabMapper.toCurrentCategoryTabItem(CategoryTab.DefaultTab())
  }
}
