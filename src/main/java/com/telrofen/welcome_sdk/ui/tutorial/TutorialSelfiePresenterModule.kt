/*
 * Dagger module holding the view passed to its constructor and supplying that same instance to the
 * graph.
 */
package com.telrofen.welcome_sdk.ui.tutorial

import dagger.Module
import dagger.Provides

@Module
class TutorialSelfiePresenterModule(moduleView: TutorialSelfieContract.View) {

    private val moduleView : TutorialSelfieContract.View

    init {
        this.moduleView = moduleView
    }

    @Provides
    fun provideTutorialSelfieView(): TutorialSelfieContract.View = moduleView

    /**
     * Plain accessor, not bound in the graph.
     */
    fun getView(): TutorialSelfieContract.View = moduleView
}
