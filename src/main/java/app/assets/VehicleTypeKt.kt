/*
 * Both predicates return true only for VehicleType.MOPED.
 */
package app.assets

fun VehicleType.isMoped(): Boolean = when(this) {
    VehicleType.MOPED -> true
    else -> false
}

fun VehicleType.isMopedType(): Boolean = when(this) {
    VehicleType.MOPED -> true
    else -> false
}
