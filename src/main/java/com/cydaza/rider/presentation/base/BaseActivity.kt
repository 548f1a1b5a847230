package com.cydaza.rider.presentation.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.cydaza.rider.injector.abstraction.activity.ActivityModule

/**
 * Activity of this generation: sets its layout (layoutRes, or layoutId) in onCreate, then calls
 * setupViews. Starts Idle.
 */
abstract class BaseActivity : AppCompatActivity(), BaseView {

    override var state: UIState = UIState.Idle()

    /**
     * 0 sets no layout.
     */
    open val layoutRes: Int = 0

    open val layoutId: Int
        get() = layoutRes

    open val activityModule: ActivityModule? = null

    open fun setupViews() = Unit

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val layout = layoutId
        if (layout != 0) {
            setContentView(layout)
        }
        setupViews()
    }

    override fun registerStateProvider(name: String, state: () -> Any?) {
        SavedStateStrings.register(savedStateRegistry, name, state)
    }

    override fun restoreState(name: String): String? = SavedStateStrings.consume(savedStateRegistry, name)
}
