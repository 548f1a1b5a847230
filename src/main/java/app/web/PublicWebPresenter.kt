/*
 * Presenter for a web page screen. setState only stores the state. Rendering, which sets the
 * optional title and then loads the URL, happens when a view attaches or refresh is called. With
 * no view or no state, nothing is rendered.
 */
package app.web

import app.presentation.base.BasePresenter2
import com.cydaza.rider.web.WebNavigator

class PublicWebPresenter : BasePresenter2<WebNavigator>() {

    private var state: PublicWebViewState? = null

    private fun renderState() {
        state?.let {
            it.title?.let { title -> view?.setTitle(title) }
            view?.loadUrl(it.url)
        }
    }

    override fun onViewAttached() {
        super.onViewAttached()
        renderState()
    }

    fun setState(state: PublicWebViewState) {
        this.state = state
    }

    fun onReload() {
        view?.launchFileChooser()
    }

    fun refresh() {
        renderState()
    }
}
