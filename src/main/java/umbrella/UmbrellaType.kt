/*
 * The umbrella colours from which UmbrellaFactory picks one at random.
 */
package umbrella

enum class UmbrellaType {
    YELLOW_UMBRELLA,
    PINK_UMBRELLA,
    BLUE_UMBRELLA
}
