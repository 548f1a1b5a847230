package ui.list

import myplaces2.MyPlaceShortcut

/**
 * Row delegate for OtherPlace shortcuts; the callback accepts any MyPlaceShortcut.
 */
class TypeOneDelegate(
    onClick: (MyPlaceShortcut) -> Unit
) : BaseItemDelegate<MyPlaceShortcut.OtherPlace>(
        onClick = onClick
    )
