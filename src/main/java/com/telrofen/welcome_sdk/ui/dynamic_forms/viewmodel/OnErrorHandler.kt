package com.telrofen.welcome_sdk.ui.dynamic_forms.viewmodel

import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess
import io.reactivex.Single as a0_2
import io.reactivex.SingleSource as e0_2
import timber.log.Timber

/**
 * Logs a failed form submission, stores the error on the view model and
 * replaces the failure with an unsuccessful response.
 */
internal class OnErrorHandler(val viewModel: DynamicFormsViewModel) :
  Function1<Throwable, e0_2<out ResponseSuccess>> {
  override fun invoke(e: Throwable): e0_2<out ResponseSuccess> {
    Timber.w(e)
    viewModel.error = e
    return a0_2.just(ResponseSuccess(false))
  }
}
