package ui.list

import myplaces2.MyPlaceShortcut

/**
 * Row delegate for HomePlace shortcuts; the callback accepts any MyPlaceShortcut.
 */
class TypeTwoDelegate(
    onClick: (MyPlaceShortcut) -> Unit
) : BaseItemDelegate<MyPlaceShortcut.HomePlace>(
    onClick = onClick
)
