/*
 * The two choices that the exit warning dialog can return.
 */
package app.dordalio

enum class ExitDialogAction {

    CONTINUE_EDITING,
    EXIT_WITHOUT_SAVING
}
