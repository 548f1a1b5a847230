/*
 * Removes every stored app user by delegating to AppUserManager's removeAllUsers.
 */
package account

import app.user3.AppUserManager

class AppUserClearer(private val appUserResource: AppUserManager) : AppUserClearerContract {
    override fun execute() {
        appUserResource.removeAllUsers()
    }
}
