/*
 * Passes each view state it receives straight to the view, keeping no state itself.
 */
package com.telrofen.welcome_sdk.ui.selfie_result

/**
 * Forwards every view state to [FaceMatchContract.View.updateViews].
 */
internal class  FaceMatchPresenterSetupInitialViewState2(
  private val  view: FaceMatchContract.View

 ) : (FaceMatchContract.ViewState) -> Unit {

  /**
   * No thread switching happens here; updateViews runs on the caller's thread.
   */
  override fun invoke(
   viewState: FaceMatchContract.ViewState
  ): Unit = view.updateViews(viewState)
 }
