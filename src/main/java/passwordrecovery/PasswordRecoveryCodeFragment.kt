/*
 * Reuses the AuthenticatorEmailCodeFragment screen for password recovery, binding a
 * PasswordRecoveryCodePresenter on attach and padding its root view for the system bars.
 */
package passwordrecovery

import android.content.Context
import android.os.Bundle
import android.view.View
import app.lifecycle.PresenterField
import app.ui.utils.applySystemBarsPadding
import signin.AuthenticatorEmailCodeFragment
import signin.AuthenticatorEmailCodePresenter

class PasswordRecoveryCodeFragment : AuthenticatorEmailCodeFragment() {

    @PresenterField lateinit override var presenter: AuthenticatorEmailCodePresenter

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException if findPresenter returns any other presenter type.
        presenter = findPresenter() as PasswordRecoveryCodePresenter
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Padding is applied before the parent's onViewCreated runs.
        view.applySystemBarsPadding()
        super.onViewCreated(view, savedInstanceState)
    }
}
