package com.cydaza.rider.presentation.admin.hostspanel

import app.ui.base.StatefulView
import com.cydaza.rider.domain.admin.hostspanel.Host

/**
 * The hosts list screen as its presenter sees it.
 */
interface HostsPanelView : StatefulView {
    fun renderHosts(items: List<Host>)
    fun showLoadingView()
    fun showEmptyView()
    fun showNukeButton()
}
