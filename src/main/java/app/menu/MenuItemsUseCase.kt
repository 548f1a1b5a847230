/*
 * Declares a contract that emits menu lists whose entries may be null.
 */
package app.menu

import io.reactivex.Observable as r_2

interface MenuItemsUseCase {
    fun execute(): r_2<List<MenuItem?>>
}
