package com.cydaza.rider.presentation.delivery.announcement

import com.cydaza.rider.presentation.base.BaseView

/** The delivery announcement screen. */
interface DeliveryAnnouncementView : BaseView
