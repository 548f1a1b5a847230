/*
 * Supplies the view given to its constructor to the Dagger graph, through both the provider method
 * and the mView property; each access first updates the companion counters flowBase and flowState.
 */
package com.telrofen.welcome_sdk.ui.tutorial

import dagger.Module
import dagger.Provides

@Module
class IDTypeChooserPresenterModule(private val view: IDTypeChooserContract.View) {

    @Provides
    fun provideIDTypeChooserView(): IDTypeChooserContract.View {
        var i = flowBase
        val i1 = i + 21
        flowState = i1 % 128
        val providedView: IDTypeChooserContract.View
        // With flowBase at its starting 44, i1 is 65 and odd, so the else branch runs and
        // flowState ends at (44 + 107) % 128 = 23.
        if (i1 % 2 == 0) {
            providedView = view
            val trap = 57 / 0
        } else {
            providedView = view
        }
        i += 107
        flowState = i % 128
        return providedView
    }

    val mView: IDTypeChooserContract.View
        get() {
            val i = flowBase + 5
            flowState = i % 128
            if (i % 2 == 0) {
                throw NullPointerException()
            }
            return view
        }

    companion object {
        // Counters for branch checks that throw when the parity test fails.
        private var flowState: Int = 1
        private var flowBase: Int = (1 + 43) % 128
    }
}
