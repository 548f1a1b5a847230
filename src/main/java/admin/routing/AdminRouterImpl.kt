/*
 * Moves between the admin panel's screens. Two AdminRouter functions pick the starting list: the
 * signed-in activity gets AdminListAuthFragment and a ViewStateSink, and the activity opened
 * without a session gets AdminListNoAuthFragment and no sink. AdminInteractor calls
 * navigateToAdminList once its view attaches. The other navigate calls either replace the
 * container's fragment through showScreen or start an activity through Navigator2.
 */
package admin.routing

import admin.AdminListAuthFragment
import admin.AdminListNoAuthFragment
import admin.analyticsevents.AnalyticsEventsFragment
import admin.featureflags.FeatureFlagsFragment
import adminprofile.AdminProfileKey
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.admin.logs.LogsPanelFragment
import app.admin.typography.TypographyFragment
import app.components.UIComponentsFragment
import app.documents.verification.VerificationProfile
import app.minigame.admin.AdminSettingsKey
import app.presentation.navigation.Navigator2
import app.remotesettings.RemoteSettingsFragment
import com.cydaza.movo.presentation.tordaTro.TordaTroActivity
import com.cydaza.rider.R
import com.cydaza.rider.presentation.admin.AdminAuthActivity
import com.cydaza.rider.presentation.admin.AdminNoAuthActivity
import com.cydaza.rider.presentation.admin.firebasedevicetoken.FirebaseDeviceTokenFragment
import com.cydaza.rider.presentation.admin.hostspanel.activity.HostsActivity
import com.cydaza.rider.presentation.lannevik.LanneVikActivity
import experiments3.ExperimentsFragment
import fenrevik.DocumentSource
import fenrevik.DocumentValidationViewState
import fenrevik.TordaTroView
import viewstate.ViewStateSink

/** The router of the signed-in admin panel: its list also offers the rider's own flows. */
fun AdminRouter(activity: AdminAuthActivity, activityNavigator: Navigator2, viewStateSaver: ViewStateSink): AdminRouter =
    AdminRouterImpl(activity, activityNavigator, viewStateSaver) { AdminListAuthFragment() }

/** The router of the admin panel opened without a session. */
fun AdminRouter(activity: AdminNoAuthActivity, activityNavigator: Navigator2): AdminRouter =
    AdminRouterImpl(activity, activityNavigator, null) { AdminListNoAuthFragment() }

/**
 * Admin screens replace one another in the activity's container and go on the back stack; the
 * hosts panel and the rider flows are activities of their own.
 */
class AdminRouterImpl(
    private val activity: AppCompatActivity,
    private val activityNavigator: Navigator2,
    private val viewStateSaver: ViewStateSink?,
    private val createAdminList: () -> Fragment
) : AdminRouter {

    /**
     * Adds the list only while the container is empty. After the activity is recreated, the
     * fragment manager restores whatever fragment the container held, and adding another would put
     * a second screen on top of it.
     */
    override fun navigateToAdminList() {
        val fragmentManager = activity.supportFragmentManager
        if (fragmentManager.findFragmentById(R.id.container) == null) {
            // No back-stack entry is added, so the list is the bottom of the back stack, and
            // popping every showScreen entry returns to it.
            fragmentManager.beginTransaction()
                .replace(R.id.container, createAdminList())
                .commit()
        }
    }

    override fun navigateToFeatureFlags() = showScreen(FeatureFlagsFragment())

    override fun navigateToExperiments() = showScreen(ExperimentsFragment())

    override fun navigateToAnalyticsEvents() = showScreen(AnalyticsEventsFragment())

    /**
     * Starts HostsActivity instead of showing a fragment, so the hosts panel leaves the container
     * and its back stack untouched.
     */
    override fun navigateToHostsPanel() {
        activityNavigator.navigateTo(HostsActivity::class.java)
    }

    override fun navigateToLogsPanel() = showScreen(LogsPanelFragment())

    override fun navigateToFirebaseDeviceToken() = showScreen(FirebaseDeviceTokenFragment())

    override fun navigateToRemoteSettings() = showScreen(RemoteSettingsFragment())

    /**
     * AdminProfileKey starts DevPreviewActivity and pops its own entry at once, so coming back
     * lands on the screen that was shown before.
     */
    override fun navigateToDevFeature() = showScreen(AdminProfileKey())

    override fun navigateToTypography() = showScreen(TypographyFragment())

    override fun navigateToUIComponents() = showScreen(UIComponentsFragment())

    override fun navigateToRiderMiniGame() = showScreen(AdminSettingsKey())

    /**
     * With the no-session router viewStateSaver is null, so only the signed-in panel saves the
     * document state; TordaTroActivity starts either way.
     */
    override fun navigateToTordaTro() {
        // All documents, with no source to report, as the document screen assumes when given none.
        viewStateSaver?.saveViewState(
            TordaTroView::class,
            DocumentValidationViewState(VerificationProfile.All.rawValue, DocumentSource.EMPTY)
        )
        activityNavigator.navigateTo(TordaTroActivity::class.java)
    }

    override fun navigateToLanneVik() {
        activityNavigator.navigateTo(LanneVikActivity::class.java)
    }

    /**
     * Each call adds a back-stack entry named after the fragment's class, so back returns to the
     * previous admin screen. Showing the same screen twice adds two entries.
     */
    private fun showScreen(fragment: Fragment) {
        activity.supportFragmentManager.beginTransaction()
            .replace(R.id.container, fragment)
            .addToBackStack(fragment::class.java.name)
            .commit()
    }
}
