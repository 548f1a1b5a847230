/*
 * Wraps a face response in an RxJava Single holding a FaceMatchResult, built by
 * ResponseProcessFace.createFaceMatchResult with the match mode and category read from
 * presenter.faceMatch.
 */
package com.telrofen.welcome_sdk.ui.selfie_result

import com.telrofen.welcome_sdk.data.remote.beans.ResponseProcessFace
import com.telrofen.welcome_sdk.results.FaceMatchResult
import io.reactivex.Single as a0_2
import io.reactivex.SingleSource as e0_2

/**
 * Defined transformation into a [FaceMatchResult]
 */
 internal class  FaceMatchPresenterProcessFace2(
  private val  presenter: FaceMatchPresenter
 ) : (ResponseProcessFace) -> e0_2<out FaceMatchResult> {

  /**
   * Single.just receives a finished value, so the result is built when invoke runs, and an
   * exception from createFaceMatchResult is thrown here rather than emitted.
   */
  override fun invoke(
   responseProcessFace: ResponseProcessFace
  ): e0_2<out FaceMatchResult> = a0_2.just(
   ResponseProcessFace.createFaceMatchResult(
    responseProcessFace,
    presenter.faceMatch.matchMode,
    presenter.faceMatch.matchCategory
   )
  )
 }
