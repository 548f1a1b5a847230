/*
 * A fragment that shows the loading layout, passes its start and back presses to a
 * RegistrationPresenter and shows the presenter's errors. The flow and the account type travel in
 * the arguments bundle that newInstance builds, and they are read back on each access. onAttach
 * has to set the presenter before onCreate calls initialize with those two values.
 */
package signup

import android.content.Context
import android.os.Bundle
import androidx.core.os.bundleOf
import app.imageloader.TextWrapper
import app.ui.base.TransitionScreen
import auth2.AccountType
import auth2.Flow2
import com.cydaza.rider.R
import registration.RegistrationPresenter
import registration.RegistrationView
import snackbar.SnackbarHost
import snackbar.SnackbarMessage
import snackbar.SnackbarType

/**
 * The screen shown while the verification of a new account starts; RegistrationPresenter does
 * the work.
 */
internal class SignupFragment : TransitionScreen(), RegistrationView {

    lateinit var presenter: RegistrationPresenter

    /**
     * requireArguments throws when no bundle was set, and the cast fails when the entry is
     * missing.
     */
    private val flow: Flow2
        get() = requireArguments().getSerializable(FLOW) as Flow2

    private val accountType: AccountType
        get() = requireArguments().getSerializable(ACCOUNT_TYPE) as AccountType

    override fun getLayoutResId() = R.layout.loading

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws if findPresenter returns any other presenter type.
        presenter = findPresenter() as RegistrationPresenter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs after onAttach, so presenter is already set; each new fragment instance
        // initializes it again.
        presenter.initialize(flow, accountType)
    }

    override fun showUnknownError(errorMessage: String?) {
        // When the message is null, the short generic error text is shown.
        val message = errorMessage ?: resources.getString(R.string.error_generic_message_short)
        SnackbarHost.show(requireView(), SnackbarMessage(TextWrapper(message), SnackbarType.ERROR))
    }

    override fun onBackPressed(): Boolean {
        presenter.onBackPressed()
        // Returns true, so the back press is consumed here and the presenter decides what happens
        // next.
        return true
    }

    companion object {
        private const val FLOW = "P_Flow"
        private const val ACCOUNT_TYPE = "P_AccountType"

        fun newInstance(flow: Flow2, accountType: AccountType) = SignupFragment().apply {
            arguments = bundleOf(
                FLOW to flow,
                ACCOUNT_TYPE to accountType
            )
        }
    }
}
