package location.address

/**
 * What an address picked on the address screens is for. It travels between screens as its name.
 */
enum class AddressKind {
    Pickup,
    Intermediate,
    Home,
    Work,
    Favorite,
    Delivery
}

fun AddressKind.toName(): String = name

/**
 * The kind with this exact name; default for a null or unknown name.
 */
fun String?.fromNameOrDefault(default: AddressKind): AddressKind =
    AddressKind.entries.firstOrNull { it.name == this } ?: default

@JvmName("fromNameOrDefaultOf")
fun fromNameOrDefault(name: String?, default: AddressKind): AddressKind = name.fromNameOrDefault(default)
