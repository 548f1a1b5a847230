/*
 * Help screen built on the shared help activity, with its own injection module and presenter.
 * Title and subtitle calls go to a collapsing layout, which also gets a back icon during setup.
 * Every lookup of that layout goes through a lazily created id-to-view cache.
 */
package com.cydaza.movo.presentation.help

import android.view.View
import com.cydaza.movo.presentation.help.injector.MovoHelpModule
import com.cydaza.rider.R
import com.cydaza.rider.ViewIds
import com.cydaza.rider.injector.InjectedPresenter
import com.cydaza.rider.presentation.customviews.CollapsingLayout
import com.cydaza.rider.presentation.help.base.HelpActivity
import javax.inject.Inject

class MovoHelpActivity: HelpActivity<MovoHelpPresenter>(), MovoHelpView {

    override val activityModule: MovoHelpModule = MovoHelpModule(this)

    @field:InjectedPresenter
    @Inject
    override lateinit var presenter: MovoHelpPresenter

    private var viewCache: HashMap<Int, View?>? = null

    override fun setupViews() {
        super.setupViews()
        (findCachedViewById(ViewIds.collapsingLayout) as CollapsingLayout).setNavigationIcon(R.drawable.ic_back)
    }

    override fun setSubtitle(subtitle: String) {
        (findCachedViewById(ViewIds.collapsingLayout) as CollapsingLayout).setSubtitle(subtitle)
    }

    override fun setTitle(title: String) {
        (findCachedViewById(ViewIds.collapsingLayout) as CollapsingLayout).setTitle(title)
    }

    // Looks a view up once and keeps it for later calls
    fun findCachedViewById(id: Int): View? {
        val cache = viewCache ?: HashMap<Int, View?>().also { viewCache = it }
        var view = cache[id]
        // A null entry counts as not cached, so an id with no matching view is looked up again on
        // every call.
        if (view == null) {
            view = findViewById<View>(id)
            cache[id] = view
        }
        return view
    }
}
