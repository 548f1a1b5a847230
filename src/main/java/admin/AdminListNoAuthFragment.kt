/*
 * Admin list screen for the unauthenticated case. onAttach looks up the presenter and casts it to
 * AdminListNoAuthPresenter, which throws if another presenter type is found.
 */
package admin

import android.content.Context
import app.lifecycle.PresenterField

class AdminListNoAuthFragment : AdminListFragment<AdminListNoAuthPresenter>() {

    @PresenterField
    override lateinit var presenter: AdminListNoAuthPresenter

    companion object {
        fun newInstance() = AdminListNoAuthFragment()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        presenter = findPresenter() as AdminListNoAuthPresenter
    }
}
