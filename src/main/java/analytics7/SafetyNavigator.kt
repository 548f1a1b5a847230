/*
 * Performs navigation for the safety screens from a single AppCompatActivity. Each public method
 * hands off to one collaborator: the activity navigator, the app-link router, the URL navigator,
 * or the activity's fragment manager. Before it navigates, requestPermission stores the route's
 * state in the view-state sink. showItemPicker shows a phone-prefix picker and reports the user's
 * selection through a callback.
 */
package analytics7

import android.net.Uri

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager

import app.applink2.AppLinkRouter
import app.onboarding2.TrackingEvent
import app.presentation.navigation.Navigator2
import app.presentation.navigation.UrlNavigator
import app.profile.phoneprefix.CountryItem
import app.profile.phoneprefix.PhonePrefixSelectorFragment
import app.profile.phoneprefix.PhonePrefixSelectorView

import com.cydaza.rider.domain.mobiledata.MobileData
import com.cydaza.rider.permission.BasePermissionRationale
import com.cydaza.rider.permission.PermissionRequesterActivity
import com.cydaza.rider.permission.PermissionRequesterRoute
import com.cydaza.rider.permission.PermissionRequesterRouteState
import com.cydaza.rider.presentation.ralrolor.RalroLorActivity

import tos.Section as RalroLorSection

import viewstate.ViewStateSink

class SafetyNavigator(
    private val activity: AppCompatActivity,
    private val activityNavigator: Navigator2,
    private val appRouter: AppLinkRouter,
    private val webNavigator: UrlNavigator,
    private val viewStateSaver: ViewStateSink,
) {
    private fun fragmentManager(): FragmentManager = activity.supportFragmentManager

    private fun buildJourneyUri(action: String, journeyId: String) =
        "exampleapp:///journey/action/$action?journeyId=$journeyId"

    fun openRalroLor() {
        RalroLorActivity.createBundle(RalroLorSection.SafetySection, TrackingEvent.SAFETY_SECTION).let { bundle ->
            activityNavigator.navigateWithExtrasTo(RalroLorActivity::class.java, bundle)
        }
    }

    fun openWebUrl(url: String) {
        webNavigator.openUrl(
            url = url,
        )
    }

    fun openJourney(action: String, journeyId: String) {
        val uri = Uri.parse(buildJourneyUri(action, journeyId))
        // The journey screen is not opened directly. Instead, the built URI goes through the
        // app-link router, which decides where it leads.
        appRouter.handleUri(uri = uri)
    }

    fun requestPermission(permission: BasePermissionRationale) {
        // The state is keyed by PermissionRequesterRoute's class. It is saved before navigateTo,
        // so it is already in the sink when the permission activity is started.
        viewStateSaver.saveViewState(
            view = PermissionRequesterRoute::class,
            viewState = PermissionRequesterRouteState(permission = permission),
        )
        activityNavigator.navigateTo(PermissionRequesterActivity::class.java)
    }

    fun showItemPicker(
        mobileData: MobileData,
        selected: String?,
        onSelected: (CountryItem) -> Unit,
    ) {
        val fragment = PhonePrefixSelectorFragment()
        // The listener captures the fragment, so each selection is first forwarded to onSelected
        // and then the picker closes itself.
        fragment.listener = object : PhonePrefixSelectorView.ItemListener {
            override fun onItemSelected(countryItem: CountryItem) {
                onSelected(countryItem)
                fragment.dismiss()
            }
        }
        // The fragment class name serves as the transaction tag. scheduleSelection is called only
        // after show has been requested.
        fragment.show(fragmentManager(), PhonePrefixSelectorFragment::class.java.name)
        fragment.scheduleSelection(mobileData, selected)
    }
}
