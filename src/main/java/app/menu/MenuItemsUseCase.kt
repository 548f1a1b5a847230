package app.menu

import wl0.r_2

/**
 * Entries may be null, so callers must skip or handle null items.
 */
interface MenuItemsUseCase {
    fun execute(): r_2<List<MenuItem?>>
}
