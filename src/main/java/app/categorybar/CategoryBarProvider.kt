/*
 * Supplies the category bar items as an Observable of lists.
 */
package app.categorybar

import com.cydaza.rider.presentation.category_bar.CategoryBarItem
import io.reactivex.Observable as r_2

interface CategoryBarProvider {
    fun execute(): r_2<List<CategoryBarItem>>
}
