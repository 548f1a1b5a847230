package com.cydaza.rider.presentation.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.lifecycle.PresenterField
import com.cydaza.rider.injector.abstraction.activity.ActivityModule

/**
 * Activity of this generation: sets its layout (layoutRes, or layoutId) in onCreate, then calls
 * setupViews and tells its presenters (the fields marked PresenterField) that the views exist. Starts Idle.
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
        generateSequence<Class<*>>(javaClass) { it.superclass }
            .flatMap { it.declaredFields.asSequence() }
            .filter { it.isAnnotationPresent(PresenterField::class.java) }
            .mapNotNull { it.isAccessible = true; it.get(this) as? BasePresenter<*> }
            .forEach { it.onViewCreated() }
    }

    override fun registerStateProvider(name: String, state: () -> Any?) {
        SavedStateStrings.register(savedStateRegistry, name, state)
    }

    override fun restoreState(name: String): String? = SavedStateStrings.consume(savedStateRegistry, name)
}
