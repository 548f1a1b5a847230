package com.cydaza.rider.presentation.delivery.announcement

import app.presentation.navigation.Navigator2
import com.cydaza.rider.presentation.base.BasePresenter

/**
 * The delivery announcement: continuing past it closes it with a successful result, for the screen that opened it to
 * go on to the delivery; going back closes it cancelled.
 */
class DeliveryAnnouncementPresenter(private val navigator: Navigator2) : BasePresenter<DeliveryAnnouncementView>() {

    fun onContinueClicked() = navigator.finishWithSuccessfulResult()

    fun onBackPressed() = navigator.finishWithCancelResult()
}
