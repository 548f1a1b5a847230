package lannevik.success

import android.content.Context
import app.lifecycle.PresenterField
import app.presentation.base.BaseFragment2
import app.ui.base.StatefulView
import com.cydaza.rider.R

/**
 * Success fragment. It will just show a success message and finish the flow after a few seconds.
 */
class LanneVikSuccessFragment : BaseFragment2(), StatefulView {

    @PresenterField
    lateinit var presenter: LanneVikSuccessPresenter

    override fun getLayoutResId(): Int = R.layout.fragment_selfie_verification_success

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The presenter comes from the base class at attach time, so it is set before any later
        // lifecycle callback can use it.
        presenter = findPresenter() as LanneVikSuccessPresenter
    }

    // Back is always consumed so the flow cannot be left from this screen.
    override fun onBackPressed(): Boolean {
        // Returning true consumes every back press, so the user waits for the automatic finish
        // instead.
        return true
    }

    companion object {
        fun newInstance(): LanneVikSuccessFragment {
            return LanneVikSuccessFragment()
        }
    }
}
