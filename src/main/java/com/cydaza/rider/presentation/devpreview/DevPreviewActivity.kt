/*
 * Lists dev features in a RecyclerView and lets each one be toggled, acting as the PelveTorView
 * that the injected presenter renders into. A row click goes through onFeatureClick to
 * presenter.toggleFeature. Each render replaces the adapter's items and switches between the empty
 * view and the content. onCreate enables edge-to-edge drawing and injects before calling
 * super.onCreate, so the presenter field is filled before the base class's onCreate runs.
 */
package com.cydaza.rider.presentation.devpreview

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import app.imageloader.enableEdgeToEdgeLight
import app.imageloader.hide
import app.imageloader.show
import app.lifecycle.PresenterField
import app.ui.base.RendererListAdapter
import app.ui.base.ViewBindingActivity
import app.ui.utils.applySystemBarsPadding
import com.cydaza.rider.RiderApplication
import app.binding.DevPreviewBinding as ActivityDevPreviewBinding
import app.features.DevFeature
import pelvetor.DevFeatureViewHolder
import pelvetor.PelveTorPresenter
import pelvetor.PelveTorUiModel as PelveTorUi
import pelvetor.PelveTorView
import javax.inject.Inject
import viewbinding.ActivityViewBindingProperty

class DevPreviewActivity :
    ViewBindingActivity(),
    PelveTorView {
    override val binding by ActivityViewBindingProperty(ActivityDevPreviewBinding::inflate)

    @field:[Inject PresenterField]
    lateinit var presenter: PelveTorPresenter

    /**
     * Created at construction, before injection. The handler it holds uses presenter only when a
     * row is clicked.
     */
    private val adapter = RendererListAdapter(DevFeatureViewHolder(::onFeatureClick))

    // region Renderer
    override fun onContentReady() {
        // Pads the root by the system bar insets, which is needed because onCreate enables
        // edge-to-edge drawing.
        binding.root.applySystemBarsPadding()
        binding.apply {
            toolbar.setOnBackPressedListener {
                onBackPressed()
            }
            recyclerView.adapter = adapter
        }
    }

    override fun render(ui: PelveTorUi) {
        // Items are set even when the list is empty, so a stale list never stays behind the empty
        // view.
        adapter.items = ui.features

        if (ui.features.isEmpty()) {
            showEmptyState()
        } else {
            hideEmptyState()
        }
    }
    // endregion

    // region Functions
    private fun onFeatureClick(feature: DevFeature, isChecked: Boolean) {
        presenter.toggleFeature(feature, isChecked)
    }

    private fun showEmptyState() {
        binding.emptyView.show()
        binding.content.hide()
    }

    private fun hideEmptyState() {
        binding.emptyView.hide()
        binding.content.show()
    }

    override fun onCreateView(
        parent: View?,
        name: String,
        context: Context,
        attrs: AttributeSet
    ): View? {
        return super.onCreateView(parent, name, context, attrs)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdgeLight()
        RiderApplication.injectActivity(this)

        super.onCreate(savedInstanceState)
    }
    // endregion
}
