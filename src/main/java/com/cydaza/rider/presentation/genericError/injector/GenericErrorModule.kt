package com.cydaza.rider.presentation.genericError.injector

import com.cydaza.rider.presentation.genericError.GenericErrorActivity
import com.cydaza.rider.presentation.genericError.GenericErrorPresenter
import dagger.Module
import dagger.Provides

/** Provides the generic error screen's presenter, whose view is the activity. */
@Module
class GenericErrorModule {

    @Provides
    fun providePresenter(activity: GenericErrorActivity): GenericErrorPresenter = GenericErrorPresenter(activity)
}
