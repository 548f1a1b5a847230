package com.cydaza.rider.presentation.mirator

import app.presentation.navigation.NavigatorImpl
import com.cydaza.rider.injector.abstraction.activity.ActivityModule
import dagger.Module
import dagger.Provides

/** The empty trusted contact activity's module: its presenter, navigating from the activity. */
@Module
class MiraTorEmptyActivityModule(val emptyActivity: MiraTorEmptyActivity) : ActivityModule(emptyActivity) {

    @Provides
    fun providePresenter(): MiraTorEmptyPresenter = MiraTorEmptyPresenter(NavigatorImpl(emptyActivity))
}
