/*
 * Base for bottom sheets. The view is inflated from layoutRes, setupViews runs after the
 * framework's own onViewCreated, and by default the sheet closes when paused. Named state is saved
 * and restored through SavedStateStrings on the fragment's savedStateRegistry.
 */
package com.cydaza.rider.presentation.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Bottom sheet of this generation: inflates layoutRes, calls setupViews once its views exist, and
 * by default is dismissed when paused. Starts Idle.
 */
abstract class BottomSheetBaseFragment : BottomSheetDialogFragment(), BaseView {

    override var state: UIState = UIState.Idle()

    abstract val layoutRes: Int

    /**
     * Override with false to keep the sheet open across a pause.
     */
    open val shouldDismissOnPause: Boolean = true

    open fun setupViews() = Unit

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Uses false for attachToRoot because the fragment machinery adds the returned view to the
        // container itself.
        return inflater.inflate(layoutRes, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    override fun onPause() {
        super.onPause()
        if (shouldDismissOnPause) {
            // Dismissing with state loss allowed does not throw if the fragment's state has
            // already been saved.
            dismissAllowingStateLoss()
        }
    }

    override fun registerStateProvider(name: String, state: () -> Any?) {
        SavedStateStrings.register(savedStateRegistry, name, state)
    }

    override fun restoreState(name: String): String? = SavedStateStrings.consume(savedStateRegistry, name)
}
