/*
 * Hosts the LanneVik screen. Injection runs first, then the activity reads LanneVikArguments from
 * the launching intent on first creation, or from saved state when it is recreated. It hands those
 * arguments to the presenter together with a flag that says whether it was restored. createBundle,
 * onCreate and onSaveInstanceState all use the key "arguments", so the three must be changed
 * together. A back press notifies the presenter before the default back handling runs.
 */
package com.cydaza.rider.presentation.lannevik

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import androidx.core.os.bundleOf
import app.presentation.base.BasePresenter2
import app.ui.base.PresenterProvider
import app.ui.base.StatefulView
import app.ui.base.ViewBindingActivity
import com.cydaza.rider.RiderApplication
import app.binding.ActivityLanneVikBinding
import edgetoedge.enableEdgeToEdgeLight
import extensions.isNotNull
import app.lifecycle.PresenterField
import insets.applySystemBarsPadding
import app.solrador.LanneVikPresenter
import app.solrador.LanneVikResultKey
import app.solrador.LanneVikState
import viewbinding.ActivityViewBindingProperty
import javax.inject.Inject
import javax.inject.Provider

class LanneVikActivity : ViewBindingActivity(), LanneVikResultKey, PresenterProvider {

    @Inject
    override lateinit var presenters: Map<Class<out StatefulView>, @JvmSuppressWildcards Provider<BasePresenter2<*>>>

    // region Presenters
    @Inject
    @PresenterField
    lateinit var presenter: LanneVikPresenter
    // endregion

    override val binding: ActivityLanneVikBinding by ActivityViewBindingProperty(ActivityLanneVikBinding::inflate)

    /**
     * Stays null when neither the intent nor the saved state holds the extra; the presenter then
     * receives null arguments and nothing is saved.
     */
    private var arguments: LanneVikArguments? = null

    companion object {
        /**
         * Builds the extras that a caller puts on the launching intent; the key must match the one
         * onCreate reads.
         */
        fun createBundle(arguments: LanneVikArguments): Bundle =
            bundleOf("arguments" to arguments)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdgeLight()
        // Injection runs before super.onCreate, so presenter and presenters are already set while
        // the base class's onCreate runs.
        RiderApplication.getActivityInjector(this)

        super.onCreate(savedInstanceState)

        // On recreation the intent is not read; the copy written in onSaveInstanceState is used
        // instead.
        arguments = if (savedInstanceState == null)
            intent?.extras?.getParcelable<LanneVikArguments>("arguments")
        else
            savedInstanceState.getParcelable<LanneVikArguments>("arguments")

        // The second value is true only when the activity is being restored from saved state.
        presenter.setArguments(LanneVikState(arguments, savedInstanceState.isNotNull()))
    }

    override fun onCreateView(
        parent: View?,
        name: String,
        context: Context,
        attrs: AttributeSet
    ): View? {
        return super.onCreateView(parent, name, context, attrs)
    }

    override fun onContentReady() {
        super.onContentReady()
        binding.root.applySystemBarsPadding()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The value is stored before super, and only when it is non-null; a null here makes the
        // restore path in onCreate yield null.
        arguments?.let { outState.putParcelable("arguments", it) }
        super.onSaveInstanceState(outState)
    }

    override fun onBackPressed() {
        // The presenter is told about the close before the default handling can finish the
        // activity.
        presenter.onCloseClicked()
        super.onBackPressed()
    }
}
