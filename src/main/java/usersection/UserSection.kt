/*
 * The three user sections, with ACTIVE used as the view state's default.
 */
package usersection

enum class UserSection {
    ACTIVE, PENDING, DISABLED;
}
