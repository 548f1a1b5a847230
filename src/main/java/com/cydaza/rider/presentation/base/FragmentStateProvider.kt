/*
 * Is the same adapter as DialogStateProvider but used by BaseFragment: the lambda runs only when
 * saving, and BundleSerializer turns its result into a Bundle.
 */
package com.cydaza.rider.presentation.base

import android.os.Bundle
import androidx.savedstate.SavedStateRegistry
import com.cydaza.rider.presentation.bundle.BundleSerializer

internal class FragmentStateProvider(private val state: () -> Any?) : SavedStateRegistry.SavedStateProvider {
    override fun saveState(): Bundle {
        return BundleSerializer.write(state.invoke())
    }
}
