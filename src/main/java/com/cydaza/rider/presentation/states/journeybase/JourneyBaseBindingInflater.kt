/*
 * Singleton function object that inflates the journey base view binding from a LayoutInflater, so
 * it can be passed wherever a binding factory is expected.
 */
package com.cydaza.rider.presentation.states.journeybase

import android.view.LayoutInflater
import app.binding.JourneyBaseBinding as ActivityJourneyBaseBinding

object JourneyBaseBindingInflater: (LayoutInflater) -> ActivityJourneyBaseBinding {

    override fun invoke(layoutInflater: LayoutInflater): ActivityJourneyBaseBinding {
        return ActivityJourneyBaseBinding.inflate(layoutInflater)
    }
}
