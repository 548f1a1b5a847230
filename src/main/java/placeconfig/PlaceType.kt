package placeconfig

import location.address.AddressKind

/**
 * The kind of saved place the flow works on, with the address kind its screens are configured
 * for. Address kinds that are no saved place kind map to Favorite.
 */
enum class PlaceType(val screenConfig: AddressKind) {
    Home(AddressKind.Home),
    Work(AddressKind.Work),
    Favorite(AddressKind.Favorite);

    companion object {
        fun asPlaceType(kind: AddressKind): PlaceType? = entries.firstOrNull { it.screenConfig == kind }

        fun fromAddressKind(kind: AddressKind): PlaceType = asPlaceType(kind) ?: Favorite

        fun from(kind: AddressKind): PlaceType = fromAddressKind(kind)
    }
}
