/*
 * Dagger module that provides MusicPreferencesPresenter and PreferencesViewModel. Both are built
 * from the same view-state lookup, PreferencesUpdater and scheduler provider, and
 * PreferencesViewModel also gets a StringProvider. Each is returned under the plain ViewModel
 * type.
 */
package com.cydaza.rider.presentation.preferences.injection

import androidx.lifecycle.ViewModel
import app.preferences.picker.PreferencesViewModel
import app.strings.StringProvider
import viewstate.ViewStateLookup
import music.preferences.MusicPreferencesPresenter
import galviNix.PreferencesUpdater
import dagger.Module
import dagger.Provides
import scheduling.SchedulerProvider2

@Module
class ViewModelModule {

    @Provides
    fun provideLoadPreferencesViewModel(viewStateLoader: ViewStateLookup, savePreferencesUseCase: PreferencesUpdater, threadScheduler: SchedulerProvider2): ViewModel {
        return MusicPreferencesPresenter(viewStateLoader, savePreferencesUseCase, threadScheduler)
    }

    @Provides
    fun provideRegionPreferencesViewModel(viewStateLoader: ViewStateLookup, savePreferencesUseCase: PreferencesUpdater, threadScheduler: SchedulerProvider2, resourceProvider: StringProvider): ViewModel {
        return PreferencesViewModel(viewStateLoader, savePreferencesUseCase, threadScheduler, resourceProvider)
    }
}
