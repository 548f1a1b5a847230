/*
 * Supplies the view-model factory, built from Dagger's map of ViewModel providers, and a plain
 * ViewModel binding backed by AddCommentViewModel and the graph's StateWriter.
 */
package com.cydaza.rider.presentation.addcomment.injector

import androidx.lifecycle.ViewModel
import app.state2.StateWriter
import app.viewmodel.RiderViewModelFactory
import com.cydaza.rider.presentation.addcomment.AddCommentViewModel
import dagger.Module
import dagger.Provides
import javax.inject.Provider

@Module
class AddCommentModule {
    @Provides
    fun provideViewModelFactory(
        creators: @JvmSuppressWildcards Map<Class<out ViewModel>, Provider<ViewModel>>,
    ): RiderViewModelFactory = RiderViewModelFactory(creators)

    @Provides
    fun provideAddCommentViewModel(resultStateSaver: StateWriter): ViewModel =
        AddCommentViewModel(resultStateSaver)
}
