/*
 * Navigation contract that PermissionPresenter calls and ActivityNavigator implements.
 */
package app.members.qrscan

interface Navigator2 {
    fun showMainScreen()
    fun showStartScreen()
    fun goToManualCode(asMainView: Boolean = false)
    fun finish()
    fun goBack()
}
