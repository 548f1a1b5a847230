/*
 * Maps each app link destination to a class that identifies its screen state and to the host
 * activity classes, all BaseActivity2 subclasses. Each destination also has an openFragment flag
 * that defaults to false. Constants hold only these fixed values, set once when the enum loads,
 * and nothing in the enum changes them. No host list is empty, and every two-element list begins
 * with JourneyBaseActivity. stateViewClass is KClass<*>, so it accepts any class, including
 * fragments and activities. Several constants share identical values, so only the constant itself
 * tells such entries apart.
 */
package applink

import admin.AdminStateView
import app.ui.base.BaseActivity2
import app.chat.injector.SupportChatRouter
import app.analytics.payment.PaymentView
import app.consumption.ConsumptionUiState
import app.injector.JourneyListView
import app.journey.routing.GameScreenView
import app.meetingpoint.ui.MeetingPointDetailState
import app.members.MyPlacesEventBus
import app.permissions.Screen
import app.preferences.ui.PreferencesView
import app.dravatec.DravaTecFragment
import app.web.WebPageView
import app.workprofile.injector.WorkProfileScope
import mibenix.checkout.AssetView
import airline.loyalty.AirlineLoyaltyStateHolder
import authenticator.AuthenticatorView
import checkout2.CheckoutFragment
import com.cydaza.movo.presentation.ixdenia.IxdeNiaActivity
import com.cydaza.rider.presentation.admin.AdminAuthActivity
import com.cydaza.rider.presentation.airlineloyalty.AirlineLoyaltyActivity
import com.cydaza.rider.presentation.authenticator.AuthenticatorActivity
import com.cydaza.rider.presentation.company.MyCompanyActivity
import com.cydaza.rider.presentation.consumption.MyConsumptionActivity
import com.cydaza.rider.presentation.invitations.InvitationsActivity
import com.cydaza.rider.presentation.loyalty.principalscreen.currentlevel.LoyaltyCurrentLevelActivity
import com.cydaza.rider.presentation.meetingpoint.MeetingPointActivity
import com.cydaza.rider.presentation.my_account.MyAccountActivity
import com.cydaza.rider.presentation.myplaces.home.MyPlacesActivity
import com.cydaza.rider.presentation.news.NewsActivity
import com.cydaza.rider.presentation.newuseronboarding.NewUserOnboardingActivity
import com.cydaza.rider.presentation.payment.PaymentActivity
import com.cydaza.rider.presentation.payment.credit.CreditHistoryActivity
import com.cydaza.rider.presentation.preferences.PreferencesActivity
import com.cydaza.rider.presentation.profile.ProfileActivity
import com.cydaza.rider.presentation.states.journeybase.JourneyBaseActivity
import com.cydaza.rider.presentation.supportchat.SupportChatActivity
import com.cydaza.rider.presentation.belberex.BelbeRexActivity
import com.cydaza.rider.presentation.belberex.detail.previous.ElraLixDetailActivity
import com.cydaza.rider.presentation.vouchers.VouchersActivity
import com.cydaza.rider.presentation.workprofile.WorkProfileActivity
import com.cydaza.rider.web.WebActivity
import help.HelpStateView
import kotlin.reflect.KClass
import loyalty.currentlevel.LoyaltyCurrentLevelIntent
import myaccount.MyAccountStateView
import mycompany.MyCompanyView
import news.CheckoutEvent
import onboarding2.OnboardingRoute
import invitations2.InvitationsDestination
import vouchers.VouchersView
import wallet2.WalletScreenState
import consumption.AssetSharingStateUi

/**
 * App link destinations, each with its state view class and the activities that host it.
 */
enum class AppLinkDestination(
    val stateViewClass: KClass<*>,
    val activityClass: List<Class<out BaseActivity2>>,
    val openFragment: Boolean = false,
) {
    /**
     * Declaration order fixes each constant's ordinal and the order of values(), starting here at
     * 0, so inserting or reordering constants shifts both.
     */
    INVITES(
        stateViewClass = InvitationsDestination::class,
        activityClass = listOf(InvitationsActivity::class.java),
    ),
    /**
     * This is the first entry with two host activities: JourneyBaseActivity comes first and
     * PaymentActivity second, and the list keeps that order as written.
     */
    PAYMENT_METHODS(
        stateViewClass = PaymentView::class,
        activityClass = listOf(
            JourneyBaseActivity::class.java,
            PaymentActivity::class.java,
        ),
    ),
    LOCATIONS(
        stateViewClass = MyPlacesEventBus::class,
        activityClass = listOf(MyPlacesActivity::class.java),
    ),
    MY_ACCOUNT(
        stateViewClass = MyAccountStateView::class,
        activityClass = listOf(MyAccountActivity::class.java),
    ),
    MY_CONSUMPTION(
        stateViewClass = ConsumptionUiState::class,
        activityClass = listOf(MyConsumptionActivity::class.java),
    ),
    /**
     * Its state class is Screen, imported from the permissions package rather than a profile type;
     * the enum accepts it because stateViewClass has no type bound.
     */
    PROFILE(
        stateViewClass = Screen::class,
        activityClass = listOf(ProfileActivity::class.java),
    ),
    /**
     * This is the only constant that passes openFragment = true; every other constant keeps the
     * default of false.
     */
    PROMOTIONS(
        stateViewClass = VouchersView::class,
        activityClass = listOf(
            JourneyBaseActivity::class.java,
            VouchersActivity::class.java,
        ),
        openFragment = true,
    ),
    PREFERENCES(
        stateViewClass = PreferencesView::class,
        activityClass = listOf(PreferencesActivity::class.java),
    ),
    /**
     * It shares WebActivity with WEB but has its own state class, HelpStateView, so the two differ
     * in stateViewClass only.
     */
    HELP(
        stateViewClass = HelpStateView::class,
        activityClass = listOf(WebActivity::class.java),
    ),
    NEWS(
        stateViewClass = CheckoutEvent::class,
        activityClass = listOf(NewsActivity::class.java),
    ),
    MY_COMPANY(
        stateViewClass = MyCompanyView::class,
        activityClass = listOf(MyCompanyActivity::class.java),
    ),
    WEB(
        stateViewClass = WebPageView::class,
        activityClass = listOf(WebActivity::class.java),
    ),
    /**
     * It uses a fragment class, CheckoutFragment, as its stateViewClass, and JourneyBaseActivity
     * is its only host, without openFragment being set.
     */
    VEHICLE_SELECTOR_ASAP(
        stateViewClass = CheckoutFragment::class,
        activityClass = listOf(JourneyBaseActivity::class.java),
    ),
    /**
     * Like VEHICLE_SELECTOR_ASAP, its state class is a fragment, DravaTecFragment, hosted only in
     * JourneyBaseActivity.
     */
    SETUP_JOURNEY(
        stateViewClass = DravaTecFragment::class,
        activityClass = listOf(JourneyBaseActivity::class.java),
    ),
    AS_CHECKOUT(
        stateViewClass = AssetView::class,
        activityClass = listOf(JourneyBaseActivity::class.java),
    ),
    PREVIOUS_JOURNEYS(
        stateViewClass = JourneyListView::class,
        activityClass = listOf(BelbeRexActivity::class.java),
    ),
    /**
     * The same activity class serves as both stateViewClass and sole host; this is the only
     * constant where the two coincide.
     */
    PREVIOUS_JOURNEY_DETAIL(
        stateViewClass = ElraLixDetailActivity::class,
        activityClass = listOf(ElraLixDetailActivity::class.java),
    ),
    /**
     * ACTIVE_JOURNEY and HOME carry identical values, GameScreenView hosted in
     * JourneyBaseActivity, so only the constant distinguishes them.
     */
    ACTIVE_JOURNEY(
        stateViewClass = GameScreenView::class,
        activityClass = listOf(JourneyBaseActivity::class.java),
    ),
    MEETING_POINT_INSTRUCTIONS(
        stateViewClass = MeetingPointDetailState::class,
        activityClass = listOf(
            JourneyBaseActivity::class.java,
            MeetingPointActivity::class.java,
        ),
    ),
    HOME(
        stateViewClass = GameScreenView::class,
        activityClass = listOf(JourneyBaseActivity::class.java),
    ),
    SUPPORT_CHAT(
        stateViewClass = SupportChatRouter::class,
        activityClass = listOf(
            JourneyBaseActivity::class.java,
            SupportChatActivity::class.java,
        ),
    ),
    ADMIN(
        stateViewClass = AdminStateView::class,
        activityClass = listOf(AdminAuthActivity::class.java),
    ),
    /**
     * CYDAZA_LOGIN and CORPORATE_LOGIN share AuthenticatorView and AuthenticatorActivity, so only
     * the constant tells them apart.
     */
    CYDAZA_LOGIN(
        stateViewClass = AuthenticatorView::class,
        activityClass = listOf(AuthenticatorActivity::class.java),
    ),
    /**
     * Identical properties to CYDAZA_LOGIN; only the constant differs.
     */
    CORPORATE_LOGIN(
        stateViewClass = AuthenticatorView::class,
        activityClass = listOf(AuthenticatorActivity::class.java),
    ),
    /**
     * Its state class is WorkProfileScope, from an injector package, rather than a view type; like
     * the other two-host entries, it lists JourneyBaseActivity first.
     */
    WORK_PROFILE(
        stateViewClass = WorkProfileScope::class,
        activityClass = listOf(
            JourneyBaseActivity::class.java,
            WorkProfileActivity::class.java,
        ),
    ),
    AIRLINE_LOYALTY(
        stateViewClass = AirlineLoyaltyStateHolder::class,
        activityClass = listOf(
            JourneyBaseActivity::class.java,
            AirlineLoyaltyActivity::class.java,
        ),
    ),
    LOYALTY_CURRENT_LEVEL(
        stateViewClass = LoyaltyCurrentLevelIntent::class,
        activityClass = listOf(
            JourneyBaseActivity::class.java,
            LoyaltyCurrentLevelActivity::class.java,
        ),
    ),
    /**
     * It is hosted by IxdeNiaActivity, imported from a different package root than the other
     * activities, with WalletScreenState as its state class.
     */
    RECHARGE_IXDENIA(
        stateViewClass = WalletScreenState::class,
        activityClass = listOf(IxdeNiaActivity::class.java),
    ),
    /**
     * Its state class, AssetSharingStateUi, comes from the consumption package rather than a
     * credit one, while its dedicated host is CreditHistoryActivity.
     */
    CREDIT(
        stateViewClass = AssetSharingStateUi::class,
        activityClass = listOf(
            JourneyBaseActivity::class.java,
            CreditHistoryActivity::class.java,
        ),
    ),
    /**
     * This is the last constant, so it has the highest ordinal; adding a constant after it leaves
     * existing ordinals unchanged.
     */
    NEW_USER_ONBOARDING(
        stateViewClass = OnboardingRoute::class,
        activityClass = listOf(
            JourneyBaseActivity::class.java,
            NewUserOnboardingActivity::class.java,
        ),
    ),
}
