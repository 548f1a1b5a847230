package com.telrofen.welcome_sdk.ui.aes

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch

/**
 * do not start or join flow when activity was closed and destroyed
 */
internal fun AESActivity.setupObserver() {
    lifecycleScope.launch {
        // Runs the block each time the activity reaches STARTED and cancels it when it falls below.
        repeatOnLifecycle(Lifecycle.State.STARTED) {
            observeViewModel()
        }
    }
}
