package location.address

import com.cydaza.rider.R

/**
 * What an address picked on the address screens is for. It travels between screens as its name.
 */
enum class AddressKind {
    Pickup,
    Intermediate,
    Home,
    Work,
    Favorite,
    Delivery;

    /** Title of the suggestions screen that picks an address of this kind. */
    val suggestionsTitleRes: Int
        get() = when (this) {
            Pickup -> R.string.edit_journey_origin
            Intermediate, Delivery -> R.string.edit_journey_destination
            Home -> R.string.my_places_add_home
            Work -> R.string.my_places_add_work
            Favorite -> R.string.my_places_add_place_button_title
        }

    /** Title of the screen that picks an address of this kind on the map. */
    val selectOnMapTitleRes: Int
        get() = when (this) {
            Pickup, Home, Work, Favorite -> R.string.edit_journey_set_on_map
            Intermediate, Delivery -> R.string.edit_journey_set_destination_on_map
        }

    /** Text of the button that confirms the point picked on the map. */
    val selectOnMapButtonRes: Int
        get() = when (this) {
            Pickup -> R.string.confirm_pickup_button_title
            Intermediate, Delivery -> R.string.journey_builder_confirm_add_drop_off
            Home, Work, Favorite -> R.string.my_places_add_place_button_title
        }

    /** Map marker shown for an address of this kind. */
    val markerRes: Int
        get() = when (this) {
            Pickup -> R.drawable.ic_map_marker_pick_up
            Intermediate -> R.drawable.ic_new_stop_point
            Delivery -> R.drawable.ic_map_marker_drop_off
            Home -> R.drawable.ic_homeon
            Work -> R.drawable.ic_account_menu_item_work_profile
            Favorite -> R.drawable.ic_favouriteon
        }

    /** Fixed name of a home or work place; other kinds have none. */
    val locationDetailsTitle: Int?
        get() = when (this) {
            Home -> R.string.my_places_home
            Work -> R.string.my_places_work
            else -> null
        }

    /** Only a favorite gets a name from the rider; home and work are named by their kind. */
    val shouldAskAboutName: Boolean
        get() = this == Favorite
}

/**
 * Home, work and favorite addresses are the rider's saved places.
 */
fun AddressKind.isSavedPlace(): Boolean =
    this == AddressKind.Home || this == AddressKind.Work || this == AddressKind.Favorite

fun AddressKind.toName(): String = name

/**
 * The tag a saved place of this kind carries: "home" or "work"; other kinds carry none.
 */
fun AddressKind.toLookupKey(): String? = when (this) {
    AddressKind.Home -> "home"
    AddressKind.Work -> "work"
    else -> null
}

/**
 * The kind with this exact name; default for a null or unknown name.
 */
fun String?.fromNameOrDefault(default: AddressKind): AddressKind =
    AddressKind.entries.firstOrNull { it.name == this } ?: default

@JvmName("fromNameOrDefaultOf")
fun fromNameOrDefault(name: String?, default: AddressKind): AddressKind = name.fromNameOrDefault(default)
