/*
 * Shows a payment gateway page in a web view and passes its page events to AddGatewayPresenter,
 * which drives the screen back through the AddGatewayView methods. On attach it takes the
 * presenter from findPresenter and treats the hosting context as a CollapsingLayoutDelegate. Drag
 * on the collapsing layout is disabled while the presenter is attached and enabled again on
 * refresh. The web view callbacks are set up in onPostViewCreated. loadGateway clears all cookies,
 * sets the gateway's cookies and then loads the gateway URL with its headers.
 */
package gateway

import android.content.Context
import android.os.Bundle
import android.view.View
import android.webkit.CookieManager
import androidx.annotation.LayoutRes
import app.imageloader.hide
import app.imageloader.show
import app.lifecycle.PresenterField
import app.presentation.base.BaseFragment
import app.web.configureWebView
import collapsing.CollapsingLayoutDelegate
import com.cydaza.rider.R
import com.cydaza.rider.databinding.FragmentGatewayPaymentMethodBinding
import com.cydaza.rider.presentation.payment.method.ResultConfig.SuccessConfig
import javax.inject.Inject
import viewbinding.FragmentViewBindingProperty

class AddGatewayPaymentMethodFragment : BaseFragment(), AddGatewayView {

    @PresenterField
    @Inject
    lateinit var presenter: AddGatewayPresenter

    private lateinit var collapsingLayoutDelegate: CollapsingLayoutDelegate

    @LayoutRes
    override fun getLayoutResId(): Int = R.layout.fragment_gateway_payment_method

    private val binding by FragmentViewBindingProperty(this, FragmentGatewayPaymentMethodBinding::bind)

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The injected presenter is replaced by the one findPresenter returns; the cast throws if
        // that object is not an AddGatewayPresenter.
        presenter = findPresenter() as AddGatewayPresenter

        // The host must implement CollapsingLayoutDelegate, or this cast throws on attach; every
        // later use of the collapsing layout goes through this field.
        collapsingLayoutDelegate = context as CollapsingLayoutDelegate
    }

    override fun onPostViewCreated() {
        super.onPostViewCreated()
        setUpWebView()
    }

    /**
     * Back is consumed only after the presenter has marked the payment finished; before that,
     * false leaves back handling to the default path.
     */
    override fun onBackPressed(): Boolean = presenter.handleBackPressed()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        attachPresenter()
    }

    override fun refreshPresenter() {
        super.refreshPresenter()
        // Refreshing lets the user drag the collapsing layout again, undoing the lock set in
        // attachPresenter.
        collapsingLayoutDelegate.collapsingLayout.enableDrag()
    }

    override fun attachPresenter() {
        super.attachPresenter()
        // Drag is locked while the gateway is in use, so the layout cannot be collapsed over the
        // page.
        collapsingLayoutDelegate.collapsingLayout.disableDrag()
    }

    override fun showProgress() {
        binding.progressView.show()
    }

    override fun hideProgress() {
        binding.progressView.hide()
    }

    override fun showInFlightView(config: SuccessConfig) {
        binding.inFlightView.showSuccess(config)
        binding.inFlightView.show()
    }

    /**
     * Expands the layout and shows only the title, with an empty subtitle and no menu.
     */
    override fun showTitle(title: String) {
        collapsingLayoutDelegate.collapsingLayout.apply {
            expand()
            setTitle(title)
            setSubtitle("")
            updateMenu(null)
        }
    }

    /**
     * Each page start shows the fragment's view and passes the URL to the presenter to classify. A
     * page finish or an error only hides progress.
     */
    private fun setUpWebView() {
        binding.gatewayWebView.configureWebView(
            onPageStartedCallback = { url ->
                view?.show()
                presenter.loadGatewayUrl(url)
            },
            onPageFinishedCallback = { presenter.onGatewayClosed() },
            onErrorCallback = { presenter.onGatewayFailed() },
        )
    }

    override fun loadGateway(
        host: String,
        url: String,
        cookies: Map<String, String>,
        headers: Map<String, String>
    ) {
        val cookiemanager = CookieManager.getInstance()
        // Cookies are cleared first so only the gateway's own cookies remain. The gateway
        // cookies are set once the clearing completes.
        cookiemanager.removeAllCookies {
            cookiemanager.setAcceptCookie(true)
            cookies.entries.forEach {
                // Each entry becomes one "name=value" cookie on the gateway host, so the pair
                // sid/abc is set as "sid=abc".
                cookiemanager.setCookie(host, "${it.key}=${it.value}")
            }
            // Writes the cookies to persistent storage before the page that needs them is
            // requested.
            cookiemanager.flush()
            // The callback may run after the view is gone; the page is then not loaded.
            if (view != null) binding.gatewayWebView.loadUrl(
                url,
                headers
            )
        }
    }

    override fun hideWebView() {
        binding.gatewayWebView.hide()
    }
}
