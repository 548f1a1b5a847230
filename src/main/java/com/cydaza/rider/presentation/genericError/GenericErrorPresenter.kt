package com.cydaza.rider.presentation.genericError

import com.cydaza.rider.R
import com.cydaza.rider.presentation.base.BasePresenter
import com.cydaza.rider.presentation.utils.TextWrapper

/**
 * The generic error screen: it tells the rider that something went wrong; its action button closes it.
 */
class GenericErrorPresenter(private val view: GenericErrorView) : BasePresenter<GenericErrorView>() {

    override fun onViewCreated() = view.showErrorInformation(TextWrapper(R.string.error_generic_message))

    fun onActionButtonClick() = view.closeScreen()
}
