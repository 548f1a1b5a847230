/*
 * Fragment that shows a static upload layout and takes every back press as handled. It gets its
 * presenter from findPresenter in onAttach rather than building one.
 */
package lannevik.upload

import android.content.Context
import app.lifecycle.PresenterField
import app.presentation.base.BaseFragment2
import app.ui.base.StatefulView
import com.cydaza.rider.R

class LanneVikUploadFragment : BaseFragment2(), StatefulView {

    @PresenterField
    lateinit var presenter: LanneVikUploadPresenter

    companion object {
        fun create(): LanneVikUploadFragment {
            return LanneVikUploadFragment()
        }
    }

    override fun getLayoutResId(): Int = R.layout.fragment_selfie_verification_uploading

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException if findPresenter() returns any other presenter type.
        presenter = findPresenter() as LanneVikUploadPresenter
    }

    /**
     * Returns true for every press, reporting it as handled.
     */
    override fun onBackPressed(): Boolean {
        return true
    }
}
