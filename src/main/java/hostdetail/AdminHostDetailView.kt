package hostdetail

import app.imageloader.TextWrapper
import app.ui.base.StatefulView
import com.cydaza.rider.domain.admin.hostspanel.Host

/**
 * The host detail form as its presenter sees it.
 */
interface AdminHostDetailView : StatefulView {
    fun showHost(host: Host)
    fun showLoading()
    fun hideLoading()
    fun showUnknownError()
    fun setMenuEnabled(enabled: Boolean)
    fun showNameError(message: TextWrapper)
    fun showHostUrls(host: Host)
}
