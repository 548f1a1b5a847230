/*
 * Lists the two menu actions, OPEN and DISMISS, with no attached data.
 */
package app.menu2

enum class MenuAction {
    OPEN,
    DISMISS,
}
