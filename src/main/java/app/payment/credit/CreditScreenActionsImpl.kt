/*
 * Implements the credit screen actions with two navigators: the activity navigator opens the
 * credit history activity or goes back, and the URL navigator opens a fixed help-center article.
 */
package app.payment.credit

import app.presentation.navigation.Navigator
import app.presentation.navigation.UrlNavigator
import com.cydaza.rider.presentation.payment.credit.CreditHistoryActivity

internal class CreditScreenActionsImpl(
    private val activityNavigator: Navigator,
    private val webNavigator: UrlNavigator,
) : CreditScreenActions {
    override fun openCreditInfo() = activityNavigator.navigateTo(CreditHistoryActivity::class.java)
    override fun openHelpCenter() {
        val helpCenterUrl = "https://help.example/hc/articles/11098510199570?open=blank"
        webNavigator.openUrl(url = helpCenterUrl)
    }
    override fun goBack() = activityNavigator.goBack()
}
