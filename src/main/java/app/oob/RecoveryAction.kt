/*
 * Two recovery choices, each paired with the string value that stands for it.
 */
package app.oob

enum class RecoveryAction(val value: String) {
    RETURN_HOME("return_home"),
    TRY_AGAIN("try_again")
}
