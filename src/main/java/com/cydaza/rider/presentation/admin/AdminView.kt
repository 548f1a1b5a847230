package com.cydaza.rider.presentation.admin

import com.cydaza.rider.presentation.base.BaseView

/** The admin panel's screen. */
interface AdminView : BaseView
