/*
 * Shows a non-cancelable Compose dialog asking the user to install a given version before a
 * deadline. The companion factory packs the version name and deadline into the fragment arguments.
 * The fragment reads them back through the fragmentArgument delegate and hands them once to
 * UpdateViewModel.showUpdate. The dialog then renders whatever AppDistributionUpdateState the view
 * model emits: the message with both values in bold, install progress, and whether skipping is
 * allowed. Update clicks go to the view model, while skip clicks only dismiss.
 */
package app.distribution.update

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
import app.viewmodel.RiderViewModelFactory
import app.viewmodel.getRiderViewModelFactoryOwner
import appdistribution.ui.AppDistributionDialog
import appdistribution2.AppDistributionUpdateState
import com.cydaza.rider.R
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import theme3.AppTheme

internal class UpdateDialogFragment : AppCompatDialogFragment() {

    /**
     * Set in onAttach, which runs before onCreateView first reads viewModel, so the lazy factory
     * lambda below finds it initialized.
     */
    private lateinit var viewModelFactory: RiderViewModelFactory
    private val viewModel: UpdateViewModel by viewModels { viewModelFactory }
    /**
     * When the argument is absent, the delegate yields an empty string for the name and -1 for the
     * deadline rather than null.
     */
    private val name by fragmentArgument<String>(KEY_NAME)
    private val deadline by fragmentArgument<Long>(KEY_DEADLINE)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        viewModelFactory = getRiderViewModelFactoryOwner().riderViewModelFactory()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogFragment)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the fragment's view lifecycle, so the
            // composition ends when the fragment's view is destroyed.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AppTheme(darkTheme = resources.getBoolean(R.bool.dark_theme_enabled)) {
                    // Collects only while the view lifecycle is at least STARTED, and until the
                    // first emission the default state is drawn.
                    val state by viewModel.stateFlow.collectAsStateWithLifecycle(initialValue = AppDistributionUpdateState())

                    // The constant key makes this run once when the composition starts, not on
                    // every recomposition. It pushes the arguments into the view model, which
                    // derives the date label and skip flag from them.
                    LaunchedEffect(true) {
                        viewModel.showUpdate(
                            versionName = requireNotNull(name) { "Name must be provided" },
                            deadline = requireNotNull(deadline) { "Deadline must be provided" }
                        )
                    }

                    val message = stringResource(
                        R.string.app_distribution_update_dialog_message,
                        state.versionName,
                        state.delayUntil
                    )
                    // indexOf returns the first occurrence, so if the same text also appears
                    // earlier in the template, that earlier spot is bolded. For example, the
                    // message "Update 2.1 now" with versionName "2.1" gives index 7 and a bold
                    // span from 7 to 10.
                    val versionNameIndex = message.indexOf(state.versionName)
                    val delayUntilIndex = message.indexOf(state.delayUntil)
                    // Both the version name and the deadline are shown in bold inside the message
                    val styledMessage = buildAnnotatedString {
                        append(message)
                        // A value not found in the message is left unstyled, while an empty value
                        // is found at index 0 and produces a zero-length span.
                        if (versionNameIndex != -1) {
                            addStyle(
                                SpanStyle(fontWeight = FontWeight.Bold),
                                versionNameIndex,
                                state.versionName.length + versionNameIndex
                            )
                        }
                        if (delayUntilIndex != -1) {
                            addStyle(
                                SpanStyle(fontWeight = FontWeight.Bold),
                                delayUntilIndex,
                                state.delayUntil.length + delayUntilIndex
                            )
                        }
                    }

                    // Skip is enabled only while state.isSkipEnabled is true and just dismisses
                    // the dialog. Update is delegated to the view model, whose progress comes back
                    // through state.operationProgress.
                    AppDistributionDialog(
                        description = styledMessage,
                        title = stringResource(R.string.app_distribution_update_dialog_title),
                        primaryButtonText = stringResource(R.string.app_distribution_update_dialog_update_button),
                        onSecondaryButtonClick = ::dismiss,
                        onPrimaryButtonClick = viewModel::update,
                        progress = state.operationProgress,
                        secondaryButtonEnabled = state.isSkipEnabled,
                        secondaryButtonText = stringResource(R.string.app_distribution_update_dialog_skip_button)
                    )
                }
            }
        }
    }

    companion object {
        private const val KEY_NAME = "param_name"
        private const val KEY_DEADLINE = "param_deadline"

        /**
         * isCancelable is false, so back presses and touches outside the dialog do not close it;
         * the skip button's dismiss call does.
         */
        fun create(versionName: String, deadline: Long): UpdateDialogFragment {
            return UpdateDialogFragment().apply {
                isCancelable = false
                arguments = bundleOf(KEY_NAME to versionName, KEY_DEADLINE to deadline)
            }
        }
    }
}

// Reads the argument stored under the given key, typed by T, from the fragment's arguments
private inline fun <reified T> Fragment.fragmentArgument(key: String): ReadOnlyProperty<Any, T?> =
    object : ReadOnlyProperty<Any, T?> {
        // The branch is chosen from T at the call site because the function is inline and T is
        // reified, and any type other than Boolean, String, Int or Long yields null. Each of those
        // four supplies its own default for a missing key: false, an empty string, -1 or -1L.
        override fun getValue(thisRef: Any, property: KProperty<*>): T? =
            when (T::class) {
                Boolean::class -> arguments?.getBoolean(key, false) as T?
                String::class -> (arguments?.getString(key) ?: "") as T?
                Int::class -> arguments?.getInt(key, -1) as T?
                Long::class -> arguments?.getLong(key, -1L) as T?
                else -> null
            }
    }
