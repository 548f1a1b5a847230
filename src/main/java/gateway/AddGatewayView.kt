/*
 * Contract that AddGatewayPresenter uses to drive the gateway screen: loading the page with
 * cookies and headers, progress, the success view and the title.
 */
package gateway

import app.imageloader.BackPressHandler
import app.ui.base.StatefulView
import com.cydaza.rider.presentation.payment.method.ResultConfig.SuccessConfig

interface AddGatewayView : StatefulView, BackPressHandler {

    /**
     * Loads a gateway url
     */
    fun loadGateway(host: String, url: String, cookies: Map<String, String>, headers: Map<String, String>)

    fun showInFlightView(config: SuccessConfig)

    fun showProgress()

    fun hideProgress()

    fun hideWebView()

    fun showTitle(title: String)
}
