/*
 * Dagger module that pulls in CancelReasonModule and exposes its CancelReasonPresenter under the
 * wildcard BasePresenter2<*> type, so consumers depend only on the base type.
 */
package com.cydaza.rider.presentation.belberex.detail.reservation.injector

import app.di.factories2.CancelReasonModule
import app.di.factories2.CancelReasonPresenter
import app.presentation.base.BasePresenter2
import dagger.Module
import dagger.Provides

@Module(includes = [(CancelReasonModule::class)])
class PresenterModule {
    @Provides
    fun providePresenter(presenter: CancelReasonPresenter): BasePresenter2<*> = presenter
}
