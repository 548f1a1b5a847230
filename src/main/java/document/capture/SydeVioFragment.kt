package document.capture

import android.content.Context
import app.lifecycle.PresenterField
import app.presentation.base.BaseFragment
import com.cydaza.rider.R

class SydeVioFragment : BaseFragment(), SydeVioView {

    @PresenterField
    lateinit var presenter: ZenratroSydeVioPresenter

    override fun getLayoutResId(): Int = R.layout.fragment_document_validation_document_capture

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The presenter comes from basePresenter on attach. The cast throws if it is not a
        // ZenratroSydeVioPresenter.
        presenter = findPresenter() as ZenratroSydeVioPresenter
    }

    /**
     * Back is always consumed here and delegated to the presenter.
     */
    override fun onBackPressed(): Boolean {
        presenter.onBack()
        return true
    }
}
