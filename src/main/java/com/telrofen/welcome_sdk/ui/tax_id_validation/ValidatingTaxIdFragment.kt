/*
 * Shows a spinning status icon while a tax ID is checked, then switches the icon to the final
 * result. Rotation starts when the view is inflated. Calling updateUiState stops it and swaps the
 * icon and the message. The listener type is Unit, so this fragment sends no callbacks and only
 * reacts when its host calls it.
 */
package com.telrofen.welcome_sdk.ui.tax_id_validation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import androidx.compose.runtime.internal.StabilityInferred
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.commons.ui.FragmentWithListener
import com.telrofen.welcome_sdk.databinding.OnboardSdkFragmentValidatingTaxIdBinding

@StabilityInferred(parameters = 0)
class ValidatingTaxIdFragment : FragmentWithListener<Unit>() {

    private lateinit var binding: OnboardSdkFragmentValidatingTaxIdBinding

    companion object {
        fun newInstance() = ValidatingTaxIdFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = OnboardSdkFragmentValidatingTaxIdBinding.inflate(inflater, container)

        startRotation()
        return binding.root
    }

    private fun startRotation() {
        val rotation = AnimationUtils.loadAnimation(context, R.anim.onboard_sdk_rotate)
        // With fillAfter set, the icon keeps its last rotated angle until clearAnimation resets
        // it.
        rotation.fillAfter = true
        rotation.interpolator = LinearInterpolator()
        binding.statusIcon.startAnimation(rotation)
    }

    /**
     * Reads the lateinit binding, so calling this before onCreateView throws.
     */
    fun updateUiState(success: Boolean) {
        val binding = this.binding

        // Stop rotation
        binding.statusIcon.clearAnimation()

        // For example, success=true gives the success icon with the verified text, and false gives
        // the failure icon with the not-verified text.
        val iconRes = if (success) {
            R.drawable.onboard_sdk_ic_success
        } else {
            R.drawable.onboard_sdk_ic_failure
        }

        val textRes = if (success) {
            R.string.onboard_sdk_tax_id_verified
        } else {
            R.string.onboard_sdk_tax_id_not_verified
        }

        binding.statusIcon.setImageResource(iconRes)
        binding.statusText.setText(textRes)
    }
}
