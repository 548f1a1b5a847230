/*
 * Sends each input's answer to the repository in order, blocking per request, and records an
 * answer model for each before advancing the flow on the main dispatcher.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.viewmodel

import com.telrofen.welcome_sdk.results.DynamicFormQuestionnaireModel
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsInputUiState
import kotlinx.coroutines.withContext

internal class SubmitFormsLoop(
  val formStates: List<FormsInputUiState>,
  val viewModel: DynamicFormsViewModel
) {
  suspend operator fun invoke() {
    // Submits every answer and records it locally, then continues on the main dispatcher.
    for (state in formStates) {
      val answer = viewModel.getAnswerApiRequestFormatted(state)
      val request = viewModel.repo.submitDynamicForm(state.id, answer)
      val onError = OnErrorHandler(viewModel)
      // Failures become an unsuccessful response with the error stored on the view model, so the
      // loop continues and still records that answer.
      request.onErrorResumeNext { error: Throwable -> onError(error) }.blockingGet()
      viewModel.formAnswers.add(
        DynamicFormQuestionnaireModel(
          viewModel.repo.interviewId,
          state.id,
          state.questionText,
          state.formInputType,
          DynamicFormQuestionnaireModel.AnswerModel(answer)
        )
      )
    }
    withContext(viewModel.dispatcherMain) {
      PublishResultStep(viewModel).invoke()
    }
  }
}
