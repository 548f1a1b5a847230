/*
 * Admin list screen for the authenticated case. onAttach looks up the presenter and casts it to
 * AdminListAuthPresenter before the view exists.
 */
package admin

import android.content.Context
import app.lifecycle.PresenterField

class AdminListAuthFragment : AdminListFragment<AdminListAuthPresenter>() {

    @PresenterField
    override lateinit var presenter: AdminListAuthPresenter

    companion object {
        fun newInstance() = AdminListAuthFragment()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        presenter = findPresenter() as AdminListAuthPresenter
    }
}
