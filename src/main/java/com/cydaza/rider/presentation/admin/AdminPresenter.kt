package com.cydaza.rider.presentation.admin

import com.cydaza.rider.presentation.base.BasePresenter

/** The admin panel's presenter: the screen asks nothing of it beyond its lifecycle. */
class AdminPresenter : BasePresenter<AdminView>()
