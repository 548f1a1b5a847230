/*
 * Single-action contract for clearing stored users; execute takes no arguments.
 */
package account

interface AppUserClearerContract {
    fun execute()
}
