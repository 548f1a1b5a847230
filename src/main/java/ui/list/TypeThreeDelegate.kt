package ui.list

import myplaces2.MyPlaceShortcut

/**
 * Row delegate for WorkPlace shortcuts; the callback accepts any MyPlaceShortcut.
 */
class TypeThreeDelegate(
    onClick: (MyPlaceShortcut) -> Unit
) : BaseItemDelegate<MyPlaceShortcut.WorkPlace>(
    onClick = onClick
)
