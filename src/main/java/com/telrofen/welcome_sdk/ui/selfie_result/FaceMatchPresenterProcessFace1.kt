package com.telrofen.welcome_sdk.ui.selfie_result

import com.telrofen.welcome_sdk.data.remote.beans.ResponseProcessFace
import com.telrofen.welcome_sdk.results.FaceMatchResult

/**
 * Builds a [FaceMatchResult] from the first face response, using the confidence of the second one.
 */
 internal class  FaceMatchPresenterProcessFace1(
  private val  presenter: FaceMatchPresenter
 ) : (ResponseProcessFace, ResponseProcessFace) -> FaceMatchResult {



  override fun invoke(
       processFace: ResponseProcessFace,
   responseProcessFace: ResponseProcessFace
  ): FaceMatchResult {

   return processFace.toFaceMatchResult(
    presenter.faceMatch.matchMode,
    presenter.faceMatch.matchCategory,
    responseProcessFace.getConfidence().toDouble()
   )
  }
 }
