/*
 * Table of link destinations. Each destination pairs a BaseView type, one or more BaseActivity
 * classes, and a flag for opening a fragment. Several constants carry identical data: INVITES and
 * PROMOTIONS match in every field, and so do VEHICLE_SELECTOR_ASAP and VEHICLE_SELECTOR_RESERVE.
 * These entries can therefore only be told apart by the constant itself, such as its name or
 * ordinal, never by comparing their properties.
 */
package com.cydaza.rider.applink.destination

import com.cydaza.rider.presentation.base.BaseActivity
import com.cydaza.rider.presentation.base.BaseView
import com.cydaza.rider.presentation.delivery.external.DeliveryExternalActivity
import com.cydaza.rider.presentation.delivery.external.DeliveryExternalView
import com.cydaza.rider.presentation.delivery.main.DeliveryActivity
import com.cydaza.rider.presentation.delivery.main.DeliveryView
import com.cydaza.rider.presentation.freerides.FreeRidesActivity
import com.cydaza.rider.presentation.freerides.NavigationHost
import com.cydaza.rider.presentation.help.HelpActivity
import com.cydaza.rider.presentation.help.HelpView
import com.cydaza.rider.presentation.journeys.JourneysActivity
import com.cydaza.rider.presentation.journeys.JourneysView
import com.cydaza.rider.presentation.journeys.previous.detail.ElraLixDetailActivity
import com.cydaza.rider.presentation.journeys.previous.detail.ElraLixDetailView
import com.cydaza.rider.presentation.login.passrecovery.PassRecoveryActivity
import com.cydaza.rider.presentation.login.passrecovery.steps.code.PassRecoveryCodeView
import com.cydaza.rider.presentation.myplaces.home.MyPlacesActivity
import com.cydaza.rider.presentation.myplaces.home.MyPlacesView
import com.cydaza.rider.presentation.news.NewsActivity
import com.cydaza.rider.presentation.news.NewsView
import com.cydaza.rider.presentation.payment.PaymentActivity
import com.cydaza.rider.presentation.payment.PaymentView
import com.cydaza.rider.presentation.preferences.PreferencesActivity
import com.cydaza.rider.presentation.preferences.PreferencesView
import com.cydaza.rider.presentation.profile.ProfileActivity
import com.cydaza.rider.presentation.profile.ProfileView
import com.cydaza.rider.presentation.states.journeybase.ActiveJourneyView
import com.cydaza.rider.presentation.states.journeybase.JourneyBaseActivity
import com.cydaza.rider.presentation.states.vehicle_selection.VehicleSelectionView
import com.cydaza.rider.web.WebActivity
import com.cydaza.rider.web.WebView

import kotlin.reflect.KClass

/**
 * stateViewClass is a Kotlin KClass while activityClass holds Java Class objects, so any lookup
 * against these fields must compare with the matching reflection type. activityClass is a list so
 * that one destination can name more than one activity.
 */
enum class AppLinkDestination(val stateViewClass: KClass<out BaseView>,
                              val activityClass: List<Class<out BaseActivity>>,
                              val openFragment: Boolean) {
  /**
   * One of only two entries with openFragment set to true; the other is PROMOTIONS.
   */
  INVITES(NavigationHost::class, listOf(FreeRidesActivity::class.java), true),
  /**
   * The only entry listing two activity classes, with JourneyBaseActivity first and
   * PaymentActivity second; listOf keeps that order.
   */
  PAYMENT_METHODS(PaymentView::class, listOf(JourneyBaseActivity::class.java, PaymentActivity::class.java), false),
  LOCATIONS(MyPlacesView::class, listOf(MyPlacesActivity::class.java), false),
  PROFILE(ProfileView::class, listOf(ProfileActivity::class.java), false),
  PROMOTIONS(NavigationHost::class, listOf(FreeRidesActivity::class.java), true),
  PREFERENCES(PreferencesView::class, listOf(PreferencesActivity::class.java), false),
  HELP(HelpView::class, listOf(HelpActivity::class.java), false),
  /**
   * Shares the view and activity with INVITES and PROMOTIONS, but its openFragment is false, so a
   * check on the flag separates it from those two.
   */
  FREE_RIDES(NavigationHost::class, listOf(FreeRidesActivity::class.java), false),
  DELIVERY(DeliveryView::class, listOf(DeliveryActivity::class.java), false),
  GLOVO(DeliveryExternalView::class, listOf(DeliveryExternalActivity::class.java), false),
  NEWS(NewsView::class, listOf(NewsActivity::class.java), false),
  WEB(WebView::class, listOf(WebActivity::class.java), false),
  /**
   * Three entries name JourneyBaseActivity as their only activity: this one,
   * VEHICLE_SELECTOR_RESERVE and ACTIVE_JOURNEY.
   */
  VEHICLE_SELECTOR_ASAP(VehicleSelectionView::class, listOf(JourneyBaseActivity::class.java), false),
  VEHICLE_SELECTOR_RESERVE(VehicleSelectionView::class, listOf(JourneyBaseActivity::class.java), false),
  PREVIOUS_JOURNEYS(JourneysView::class, listOf(JourneysActivity::class.java), false),
  PREVIOUS_JOURNEY_DETAIL(ElraLixDetailView::class, listOf(ElraLixDetailActivity::class.java), false),
  ACTIVE_JOURNEY(ActiveJourneyView::class, listOf(JourneyBaseActivity::class.java), false),
  RECOVER_PASSWORD(PassRecoveryCodeView::class, listOf(PassRecoveryActivity::class.java), false)
}
