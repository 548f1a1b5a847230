/*
 * Hosts the selfie capture screen and hands the back button to the presenter, which records a
 * dismissal and navigates back.
 */
package ralbezo

import android.content.Context
import app.lifecycle.PresenterField
import app.presentation.base.BaseFragment2
import app.ui.base.StatefulView
import com.cydaza.rider.R

internal class ZenratroPhotoRalbeZoFragment : BaseFragment2(),
    StatefulView {

    @PresenterField
    internal lateinit var presenter: ZenratroPhotoRalbeZoPresenter

    override fun getLayoutResId(): Int = R.layout.fragment_document_validation_selfie_capture

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The presenter is looked up on attach, so the lateinit field is set before any back press
        // reaches onBackPressed.
        presenter = findPresenter() as ZenratroPhotoRalbeZoPresenter
    }

    override fun onBackPressed(): Boolean {
        presenter.cancelCapture()
        return true
    }
}
