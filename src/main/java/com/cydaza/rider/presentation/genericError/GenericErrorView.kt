package com.cydaza.rider.presentation.genericError

import com.cydaza.rider.presentation.base.BaseView
import com.cydaza.rider.presentation.utils.TextWrapper

/** The generic error screen: the error's text, and its closing. */
interface GenericErrorView : BaseView {

    fun showErrorInformation(error: TextWrapper)

    fun closeScreen()
}
