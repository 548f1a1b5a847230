package placeconfig

/** The place flow's mode, as the add-or-update screen names it. */
typealias PlaceConfigurationMode = MyPlaceDetailMode
