/*
 * Shows a verification failure screen whose texts, icon and buttons come from a
 * ConfigurableScreenUI, with the individual errors listed in a RecyclerView. The presenter is
 * taken from injectedPresenter in onAttach. setupViews then builds the toolbar and the list
 * adapter. initWith, the VerificationErrorView callback, fills the views and hands the errors to
 * that adapter. The back key, the toolbar close icon and both buttons are all forwarded to the
 * presenter.
 */
package com.cydaza.rider.presentation.verification.error

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cydaza.rider.R
import app.lifecycle.PresenterField as Inject
import com.cydaza.rider.presentation.base.BaseAdapter
import com.cydaza.rider.presentation.base.BaseFragment
import com.cydaza.rider.presentation.configurablescreen.ConfigurableScreenUI
import com.cydaza.rider.presentation.customviews.BrandButton
import com.cydaza.rider.presentation.toolbar.ToolbarHost
import com.cydaza.rider.presentation.toolbar.ToolbarModel
import com.cydaza.rider.presentation.utils.TextWrapper
import app.imageloader.load
import com.cydaza.rider.presentation.verification.error.renderer.VerificationErrorRenderer
import com.pedrogomez.renderers.RendererBuilder

class VerificationErrorFragment : BaseFragment(), VerificationErrorView {
    @Inject
    lateinit var presenter: VerificationErrorPresenter

    /**
     * Created in setupViews and used by initWith, so initWith must run only after setupViews, or
     * the lateinit access throws.
     */
    lateinit var adapter: BaseAdapter<VerificationError>

    fun setupToolbar() {
        // The toolbar is skipped entirely when the hosting activity does not implement
        // ToolbarHost.
        val toolbarHost = activity as? ToolbarHost ?: return

        // An empty title with a close icon, where tapping the icon takes the same presenter path
        // as the system back key.
        toolbarHost.setToolbar(
            ToolbarModel(
                title = "",
                navigationIcon = R.drawable.ic_close_big,
                showNavigationIcon = true,
                navigationIconListener = { presenter.onBackPressed() }))
    }

    /**
     * Returning true marks the back press as handled, so the presenter alone decides what happens
     * next.
     */
    override fun onBackPressed() : Boolean {
        presenter.onBackPressed()
        return true
    }

    override fun initWith(configurableScreen: ConfigurableScreenUI, errorsTitle: TextWrapper, errors: List<VerificationError>) {
        // Inside with, title, subtitle, primaryActionButtonText and icon are read from
        // configurableScreen, while context is the fragment's own.
        with(configurableScreen) {
            requireView().findViewById<TextView>(R.id.title)!!.text = title.getText(context)
            requireView().findViewById<TextView>(R.id.subtitle)!!.text = subtitle.getText(context)
            requireView().findViewById<BrandButton>(R.id.primaryActionButton)!!.text = primaryActionButtonText.getText(context)
            configureSecondaryActionButton(configurableScreen)
            // The description line comes from the errorsTitle argument, not from the screen
            // configuration.
            requireView().findViewById<TextView>(R.id.description)!!.text = errorsTitle.getText(context)
            requireView().findViewById<ImageView>(R.id.icon)!!.load(icon)
            requireView().findViewById<BrandButton>(R.id.primaryActionButton)!!.setOnClickListener {
                presenter.onPrimaryActionClicked()
            }
            requireView().findViewById<Button>(R.id.secondaryActionButton)!!.setOnClickListener {
                presenter.onSecondaryActionClicked()
            }
            // Replaces the list contents with the given errors; for example, three errors give
            // three rows, each drawn by VerificationErrorRenderer.
            adapter.setItems(errors)
        }
    }

    private fun configureSecondaryActionButton(configuration: ConfigurableScreenUI) {
        // A null secondaryActionButtonText means the screen has no secondary action, so the button
        // is removed from the layout with GONE rather than left blank.
        if (configuration.secondaryActionButtonText != null) {
            requireView().findViewById<Button>(R.id.secondaryActionButton)!!.text = configuration.secondaryActionButtonText?.getText(context)
            requireView().findViewById<Button>(R.id.secondaryActionButton)!!.visibility = View.VISIBLE
        } else {
            requireView().findViewById<Button>(R.id.secondaryActionButton)!!.visibility = View.GONE
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException if the injected presenter is of another type.
        presenter = injectedPresenter as VerificationErrorPresenter
    }

    override val layoutRes: Int
        get() = R.layout.fragment_verification_error

    override fun setupViews() {
        super.setupViews()
        setupToolbar()
        adapter = createAdapters()
        val layerManager = LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.errorList)!!.layoutManager = layerManager
        // With nested scrolling off, the list does not take part in nested scroll dispatch with a
        // scrolling parent.
        requireView().findViewById<RecyclerView>(R.id.errorList)!!.isNestedScrollingEnabled = false
        requireView().findViewById<RecyclerView>(R.id.errorList)!!.adapter = adapter
    }

    private fun createAdapters(): BaseAdapter<VerificationError> {
        // Every VerificationError item is bound to one VerificationErrorRenderer.
        return BaseAdapter(RendererBuilder<VerificationError>()
            .bind(VerificationError::class.java, VerificationErrorRenderer()))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
