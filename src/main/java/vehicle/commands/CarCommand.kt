/*
 * Closed set of two car commands, with ordinals following declaration order.
 */
package vehicle.commands

enum class CarCommand {
    TOOT,
    OPEN_TRUNK
}
