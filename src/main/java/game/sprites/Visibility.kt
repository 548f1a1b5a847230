/*
 * Tells Sprite.drawIfVisible whether to run a sprite's drawing or skip it.
 */
package game.sprites

enum class Visibility {
    VISIBLE,
    INVISIBLE
}
