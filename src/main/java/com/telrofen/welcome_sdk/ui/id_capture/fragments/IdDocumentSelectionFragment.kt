/*
 * A fragment that inflates its view binding, reports ID_TYPE_CHOOSER as its screen name, and
 * publishes a Result event through publishUiEvent when the proceed button is tapped. binding is
 * assigned in onCreateView and read in onViewCreated, so it relies on that lifecycle order.
 */
package com.telrofen.welcome_sdk.ui.id_capture.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.runtime.internal.StabilityInferred

import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.commons.FragmentResult
import com.telrofen.welcome_sdk.databinding.OnboardSdkIdDocumentSelectionFragmentBinding
import com.telrofen.welcome_sdk.ui.BaseFragment

@StabilityInferred(parameters = 0)
class IdDocumentSelectionFragment : BaseFragment() {

    companion object {

        fun newInstance() = IdDocumentSelectionFragment()

        /**
         * These counters are shared by all instances, and each update is taken modulo 128, which
         * keeps both in 0..127.
         */
        private var stateCounter = 1
        private var dispatchState = 0

        init {
            dispatchState = (stateCounter + 33) % 128
        }
    }

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: OnboardSdkIdDocumentSelectionFragmentBinding

    override fun getScreenName() =
        ScreenName.ID_TYPE_CHOOSER.also {
            dispatchState = (stateCounter + 37) % 128
            stateCounter = (dispatchState + 117) % 128
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        OnboardSdkIdDocumentSelectionFragmentBinding.inflate(inflater)
            .also { binding = it }
            .root
            .also {
                stateCounter = (dispatchState + 43) % 128
                dispatchState = (stateCounter + 43) % 128
            }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.run {
            // A tap publishes a new Result each time, so repeated taps emit repeated events.
            proceedButton.setOnClickListener { onContinueClicked() }
        }
    }

    private fun onContinueClicked() {
        publishUiEvent(Result())
        stateCounter = (dispatchState + 45) % 128
    }

    @StabilityInferred(parameters = 0)
    class Result : FragmentResult
}
