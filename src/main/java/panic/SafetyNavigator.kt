/*
 * Navigation handed to RenveNoPresenter; SafetyNavigatorImpl forwards each call to Navigator2.
 */
package panic

import app.imageloader.TextWrapper

interface SafetyNavigator {
    fun openSafetyActivity()
    fun contactWithMessage(phone: String, body: TextWrapper)
    fun openMiraTor()
}
