/*
 * Dagger module that exposes its constructor's tutorial view through a provider and through mView;
 * the getter rewrites the shared flowIndex, which the provider reads next.
 */
package com.telrofen.welcome_sdk.ui.tutorial

import dagger.Module
import dagger.Provides

@Module
class TutorialPresenterModule(private val view: TutorialContract.View) {

    @Provides
    fun provideTutorialPresenterView(): TutorialContract.View {
        val i = flowIndex + 17
        flowState = i % 128
        if (i % 2 != 0) {
            val providedView = view
            val trap = 7 / 0
            return providedView
        }
        return view
    }

    val mView: TutorialContract.View
        get() {
            // Because 57 + 41 and 128 are both even, i1 keeps the parity flowState had on entry;
            // starting from the 60 set in init, flowIndex becomes 117 and i1 becomes 158, so the
            // view is returned.
            flowIndex = (flowState + 57) % 128
            val i = flowIndex
            val currentView = view
            val i1 = i + 41
            flowState = i1 % 128
            if (i1 % 2 != 0) {
                throw NullPointerException()
            }
            return currentView
        }

    companion object {
        // Counters for branch checks that throw when the parity test fails.
        private var flowIndex: Int = 1
        private var flowState: Int = 0

        init {
            val i = 1 + 59
            flowState = i % 128
            if (i % 2 != 0) {
                val trap = 56 / 0
            }
        }
    }
}
