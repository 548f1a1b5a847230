/*
 * Shows a non-cancelable, non-draggable bottom sheet that passes the requested asset name to
 * WelveDexPresenter and reports the outcome through callbacks set by the caller. newInstance
 * stores the name in the arguments bundle, and onAttach fetches the presenter and hands it that
 * name. The presenter then drives the sheet through WelveDexView: a found asset goes to the asset
 * listener, showError swaps the loading views for the error views, close dismisses the sheet, and
 * onDismissed fires the dismiss listener.
 */
package welvedex

import android.content.Context
import android.os.Bundle
import androidx.core.os.bundleOf
import app.assets.AssetUi
import app.imageloader.hide
import app.imageloader.show
import app.lifecycle.PresenterField
import app.ui.base.BaseBottomSheetFragment
import com.cydaza.rider.R
import com.cydaza.rider.databinding.FragmentWelveDexDialogBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import viewbinding.FragmentViewBindingProperty

class WelveDexDialog: BaseBottomSheetFragment(), WelveDexView {

    override val layoutRes = R.layout.fragment_asset_finder_dialog

    private val binding by FragmentViewBindingProperty(this, FragmentWelveDexDialogBinding::bind)

    @PresenterField
    lateinit var presenter: WelveDexPresenter

    override fun isDraggable() = false

    /**
     * Both listeners are optional. When one is unset, the matching presenter callback does
     * nothing.
     */
    private var assetListener: ((AssetUi) -> Unit)? = null
    private var dismissListener: (() -> Unit)? = null

    // Name passed in through newInstance; empty when no arguments are set.
    private val assetName: String by object : ReadOnlyProperty<Any, String> {
        override fun getValue(thisRef: Any, property: KProperty<*>): String =
            arguments?.getString("param_name") ?: ""
    }

    companion object {

        fun newInstance(name: String) = WelveDexDialog().apply {
            arguments = bundleOf(
                "param_name" to name
            )
            // Blocks dismissing the sheet with the back key or a tap outside it.
            isCancelable = false
        }
    }

    override fun onAssetSelected(asset: AssetUi) {
        assetListener?.invoke(asset)
    }

    /**
     * Returns this dialog so the setters can chain after newInstance. The lambda with a receiver
     * is stored as a plain one-argument function.
     */
    fun withAssetListener(listener: AssetUi.() -> Unit) = apply {
        assetListener = listener
    }

    fun withDismissListener(listener: () -> Unit) = apply {
        dismissListener = listener
    }

    override fun onDismissed() {
        dismissListener?.invoke()
    }

    override fun close() = dismiss()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        presenter = getPresenter() as WelveDexPresenter
        presenter.setAssetName(assetName)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.TransparentBottomSheetTheme)
    }

    override fun showError() {
        binding.grLoadingViews.hide()
        binding.grErrorViews.show()
    }
}
