package unnamed

import myplaces2.MyPlaceShortcut

/** The place-type rows of the select-place-type list, under the names their renderers use. */
typealias PlaceItem = MyPlaceShortcut

typealias HomePlaceItem = MyPlaceShortcut.HomePlace

typealias WorkPlaceItem = MyPlaceShortcut.WorkPlace

/** The "other places" shortcut: the one that opens the favourite-place flow. */
typealias FavoritePlaceItem = MyPlaceShortcut.OtherPlace
