/*
 * Builds the national-id prompt objects: a NavigatorImpl for the activity, then an
 * IdPromptNavigator that combines it with the activity and a result-state writer, and finally an
 * IdPromptViewModel on top of that navigator.
 */
package com.cydaza.rider.presentation.nationalid.injector

import app.applink.AppLinkStore
import idprompt.IdPromptNavigator
import navigation.Navigator as Navigator2
import app.presentation.navigation.NavigatorImpl
import app.state2.StateWriter
import idprompt.IdPromptViewModel
import viewstate.ViewStateWriter
import com.cydaza.rider.presentation.nationalid.NationalIdActivity
import dagger.Module
import dagger.Provides

@Module
class NationalIdModule {

    @Provides
    fun provideActivityNavigator(
        appLinkStateSaver: AppLinkStore,
        publicViewStateSaver: ViewStateWriter,
        activity: NationalIdActivity
    ): Navigator2 = NavigatorImpl(activity, appLinkStateSaver, publicViewStateSaver)

    @Provides
    fun provideNationalIdNavigator(
        resultStateSaver: StateWriter,
        activityNavigator: Navigator2,
        activity: NationalIdActivity
    ) = IdPromptNavigator(activity, activityNavigator, resultStateSaver)

    @Provides
    fun provideNationalIdPresenter(nationalIdNavigator: IdPromptNavigator) = IdPromptViewModel(nationalIdNavigator)
}
