/*
 * Text style options in the loyalty package: bold, link or regular.
 */
package loyalty4

enum class TextStyle2 {
    BOLD,
    LINK,
    REGULAR;

    companion object
}
