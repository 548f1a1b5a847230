package com.cydaza.rider.presentation.mirator

import com.cydaza.rider.presentation.base.BaseView

/** The screen shown while the rider has no trusted contact. */
interface MiraTorEmptyView : BaseView
