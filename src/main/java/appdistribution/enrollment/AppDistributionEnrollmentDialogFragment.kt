/*
 * Shows a non-cancellable enrollment dialog in Compose, drawn from EnrollmentViewModel state. The
 * deadline travels in the arguments bundle. The listener travels in a field. On first composition
 * the deadline goes to the view model, which works out the shown date and whether skipping is
 * allowed. When enrollment completes, the view model emits Idle, and the fragment notifies the
 * listener once and closes.
 */
package appdistribution.enrollment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.appdistribution.AppDistributionEnrollment
import app.appdistribution.AppDistributionEnrollmentState
import app.lifecycle.doOnFragmentResume
import app.mvi.collectEvents
import app.viewmodel.RiderViewModelFactory
import app.viewmodel.getRiderViewModelFactoryOwner
import appdistribution.ui.AppDistributionDialog
import com.cydaza.rider.R
import theme4.AppTheme
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class AppDistributionEnrollmentDialogFragment : AppCompatDialogFragment() {
    fun interface OnUserEnrolledListener {
        fun onEnrolled()
    }

    private lateinit var viewModelFactory: RiderViewModelFactory
    /**
     * Read from the arguments on every access, not cached.
     */
    private val deadline by DeadlineArgumentProperty(this, "param_deadline")
    /**
     * Created lazily on first access, which happens inside setContent after onAttach has assigned
     * viewModelFactory; reading it before onAttach would hit an uninitialized lateinit.
     */
    private val viewModel by viewModels<EnrollmentViewModel>(factoryProducer = { viewModelFactory })

    /**
     * Only newInstance sets this field.
     */
    private var onUserEnrolledListener: OnUserEnrolledListener? = null

    companion object {
        fun newInstance(
            deadline: Long,
            onUserEnrolled: OnUserEnrolledListener,
        ) = AppDistributionEnrollmentDialogFragment().apply {
            // Back presses and outside taps do not close the dialog, so only the skip button or
            // finished enrollment dismisses it.
            this.isCancelable = false
            this.arguments = bundleOf("param_deadline" to deadline)
            this.onUserEnrolledListener = onUserEnrolled
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Must run before viewModel is first read, because its factory producer returns this
        // field.
        viewModelFactory = getRiderViewModelFactoryOwner().riderViewModelFactory()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogFragment)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = requireContext().let { context ->
        ComposeView(context).apply {
            // Disposes the composition when the fragment's view lifecycle is destroyed, rather
            // than on window detachment.
            this.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            this.setContent {
                AppTheme(
                    isDarkModeEnabled = this.resources.getBoolean(R.bool.dark_theme_enabled),
                ) {
                    // The default state is shown until the flow first emits.
                    val state: AppDistributionEnrollmentState by viewModel.stateFlow.collectAsStateWithLifecycle(AppDistributionEnrollmentState())
                    // An Idle event means enrollment has completed; finishing is handed to
                    // doOnFragmentResume rather than run inline.
                    viewModel.eventFlow.collectEvents(onEach = { event ->
                        when (event) {
                            is AppDistributionEnrollment.Idle -> doOnFragmentResume { finishEnrollment() }
                        }
                    })

                    // The constant key runs this once when the content enters composition, not on
                    // each recomposition. Null here means the fragment has no arguments at all,
                    // while a missing key arrives as -1 and is passed on.
                    LaunchedEffect(true) {
                        viewModel.enrollWithDeadline(deadline ?: throw IllegalArgumentException("Deadline must be provided"))
                    }

                    AppDistributionDialog(
                        description = state.delayUntil.let { delayUntil ->
                            stringResource(R.string.app_distribution_enrollment_dialog_message, delayUntil).let { message ->
                                val index = message.indexOf(delayUntil)
                                // Bolds the formatted date inside the message; for example, a
                                // 10-character date found at index 25 is styled from 25 to 35, and
                                // a date not found leaves the text plain.
                                buildAnnotatedString {
                                    append(message)
                                    if (index != -1) {
                                        addStyle(
                                            style = SpanStyle(fontWeight = FontWeight.Bold),
                                            start = index,
                                            end = index + delayUntil.length,
                                        )
                                    }
                                }
                            }
                        },
                        title = stringResource(R.string.app_distribution_enrollment_dialog_title),
                        secondaryButtonText = stringResource(R.string.app_distribution_enrollment_dialog_skip_button),
                        primaryButtonText = stringResource(R.string.app_distribution_enrollment_dialog_enroll_button),
                        secondaryButtonEnabled = state.isSkipEnabled,
                        onSecondaryButtonClick = ::dismiss,
                        onPrimaryButtonClick = { viewModel.enroll() },
                    )
                }
            }
        }
    }

    private fun finishEnrollment() {
        onUserEnrolledListener?.onEnrolled()
        // Cleared after the call so that a second Idle event cannot notify twice.
        onUserEnrolledListener = null
        dismiss()
    }

    // Reads the deadline from the fragment arguments, -1 when the key is absent.
    private class DeadlineArgumentProperty(
        private val fragment: Fragment,
        private val key: String,
    ) : ReadOnlyProperty<Any, Long?> {
        /**
         * Returns null only when the fragment has no arguments bundle.
         */
        override fun getValue(thisRef: Any, property: KProperty<*>): Long? = fragment
            .arguments
            ?.getLong(key, -1L)
    }
}
