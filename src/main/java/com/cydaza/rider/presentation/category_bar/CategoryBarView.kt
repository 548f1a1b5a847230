/*
 * Contract the category bar presenter drives: showing items, setting or clearing an item badge,
 * and showing or hiding the bar.
 */
package com.cydaza.rider.presentation.category_bar

import app.ui.base.StatefulView

interface CategoryBarView : StatefulView {

    fun showCategories(items: List<CategoryBarItem>)

    fun setBadgeOnItem(itemId: CategoryBarItemUI.CategoryId)

    fun clearBadgeOnItem(itemId: CategoryBarItemUI.CategoryId)

    fun setCategoryBarVisibility(visible: Boolean)
}
