/*
 * Advances the form flow one step, either showing the next page through the view model's state or
 * ending with a result built from its answers and error.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.viewmodel

import com.telrofen.welcome_sdk.results.DynamicFormsResult
import com.telrofen.welcome_sdk.results.ResultCode

internal class PublishResultStep(
  val viewModel: DynamicFormsViewModel
) {
  operator fun invoke() {
    val currentPage: Int = viewModel.currentPage
    val pages = viewModel.pages
    // On the last page the screen closes and the result is published; otherwise the next page is shown.
    if (currentPage == pages.lastIndex) {
      viewModel.activityActionsHandler.closeScreenAction.invoke()
      // A stored error makes the result ERROR and is passed along with it; otherwise it is
      // SUCCESS.
      val resultCode: ResultCode = if (viewModel.error == null) {
        ResultCode.SUCCESS
      } else {
        ResultCode.ERROR
      }
      viewModel.publishResult(
        DynamicFormsResult(
          resultCode,
          viewModel.error,
          answers = viewModel.formAnswers
        )
      )
    } else {
      viewModel.currentPage = viewModel.currentPage + 1
      viewModel._state.value = viewModel.pages[viewModel.currentPage]
    }
  }
}
