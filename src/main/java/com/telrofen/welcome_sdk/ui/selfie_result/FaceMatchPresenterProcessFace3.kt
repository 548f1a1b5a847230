package com.telrofen.welcome_sdk.ui.selfie_result

import com.telrofen.welcome_sdk.data.remote.beans.ResponseProcessFace
import com.telrofen.welcome_sdk.results.FaceMatchResult
import wl0.a0_2
import wl0.e0_2

/**
 * Builds a [FaceMatchResult] from a face response, using its own confidence.
 */
 internal class  FaceMatchPresenterProcessFace3(
  private val  presenter: FaceMatchPresenter
 ) : (ResponseProcessFace) -> e0_2<out FaceMatchResult> {

  override fun invoke(
   responseProcessFace: ResponseProcessFace
  ): e0_2<out FaceMatchResult> = a0_2.D(
   responseProcessFace.toFaceMatchResult(
    presenter.faceMatch.matchMode,
    presenter.faceMatch.matchCategory,
    responseProcessFace.getConfidence().toDouble()
   )
  )
 }
