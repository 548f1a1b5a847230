/*
 * Module that builds the delivery announcement presenter around a navigator working on the
 * activity it was created with.
 */
package com.cydaza.rider.presentation.delivery.announcement.injector

import app.presentation.navigation.NavigatorImpl
import com.cydaza.rider.injector.abstraction.activity.ActivityModule
import com.cydaza.rider.presentation.delivery.announcement.DeliveryAnnouncementActivity
import com.cydaza.rider.presentation.delivery.announcement.DeliveryAnnouncementPresenter
import dagger.Module
import dagger.Provides

/** The delivery announcement activity's module: its presenter, navigating from the activity. */
@Module
class DeliveryAnnouncementDelegate(val announcementActivity: DeliveryAnnouncementActivity) : ActivityModule(announcementActivity) {

    /**
     * Each call makes a new presenter with a new NavigatorImpl, and nothing is kept between calls.
     */
    @Provides
    fun providePresenter(): DeliveryAnnouncementPresenter = DeliveryAnnouncementPresenter(NavigatorImpl(announcementActivity))
}
