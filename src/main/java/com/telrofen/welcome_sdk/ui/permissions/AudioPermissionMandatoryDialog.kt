/*
 * Shows a full-screen dialog with one button that tells the listener to open settings and then
 * closes itself. The caller creates it with newInstance and must assign listener before the button
 * is tapped.
 */
package com.telrofen.welcome_sdk.ui.permissions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.databinding.OnboardSdkAudioPermissionsMandatoryBinding

class AudioPermissionMandatoryDialog: DialogFragment() {

    /**
     * Lateinit, so a tap before this is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var listener: PermissionsMandatoryContract.View

    private lateinit var binding: OnboardSdkAudioPermissionsMandatoryBinding

    override fun getTheme(): Int = R.style.onboard_sdk_FullScreenDialog

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with the fragment's own inflater, not the one passed in
        binding = OnboardSdkAudioPermissionsMandatoryBinding.inflate(this.layoutInflater)

        binding.openSettingsButton.setOnClickListener{
            listener.onBtnOpenSettingsClicked()
            // Closes the dialog only after the listener has been notified.
            dismiss()
        }

        return binding.root
    }

    companion object {
        /**
         * Takes no arguments, so the listener has to be set on the returned instance.
         */
        fun newInstance(): AudioPermissionMandatoryDialog = AudioPermissionMandatoryDialog()
    }
}
