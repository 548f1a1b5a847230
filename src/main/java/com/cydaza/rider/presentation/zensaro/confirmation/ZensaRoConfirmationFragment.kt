/*
 * Shows a screen where the rider confirms labels. It sets up the host's toolbar with a title and
 * back icon, a confirm button, and a vertical list whose adapter gives each label type its own
 * renderer. onAttach must run before setupViews, because it creates the presenter reference and
 * the adapter that setupViews attaches to the list. The presenter sends labels to showLabels,
 * which turns them into list items and reloads the adapter. Row taps, the confirm button, the
 * toolbar icon and the system back key are all passed to the presenter.
 */
package com.cydaza.rider.presentation.zensaro.confirmation

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pedrogomez.renderers.RendererBuilder as f_2
import com.cydaza.rider.R
import com.cydaza.rider.domain.estimate.GarneVia
import com.cydaza.rider.domain.estimate.GarneViaImpl
import com.cydaza.rider.domain.estimate.JourneyTextLabel
import com.cydaza.rider.injector.InjectPresenter
import com.cydaza.rider.presentation.base.BaseAdapter
import com.cydaza.rider.presentation.base.BaseFragment
import com.cydaza.rider.presentation.customviews.BrandButton
import com.cydaza.rider.presentation.zensaro.ZensaRoActivity
import com.cydaza.rider.presentation.toolbar.plain.PlainToolbar
import com.cydaza.rider.presentation.utils.DimensionUtils
import javax.inject.Inject

class ZensaRoConfirmationFragment : BaseFragment(), ZensaRoConfirmationView {

    @InjectPresenter
    @Inject
    lateinit var presenter: ZensaRoConfirmationPresenter

    private val layoutRes = R.layout.fragment_journey_labels_confirmation

    /**
     * Set in onAttach; reading this lateinit before then throws.
     */
    private lateinit var adapter: BaseAdapter<ZensaRoConfirmationListItem>

    override fun getLayoutRes(): Int =
            layoutRes

    override fun setupViews() {
        super.setupViews()

        with(getToolbar()) {
            setElevation(DimensionUtils.dataToPx(3f))
            setRightText("")
            setTitle(R.string.labels_title)
            render()
        }

        // The !! throws if the inflated layout has no labelsConfirmButton.
        requireView().findViewById<BrandButton>(R.id.labelsConfirmButton)!!.setOnClickListener {
            presenter.onConfirmClicked()
        }

        // The layout manager uses the fragment's context, not the list's own.
        requireView().findViewById<RecyclerView>(R.id.labelsRecyler)!!.apply {
            layoutManager = LinearLayoutManager(this@ZensaRoConfirmationFragment.context)
        }

        requireView().findViewById<RecyclerView>(R.id.labelsRecyler).apply {
            adapter = this@ZensaRoConfirmationFragment.adapter
        }

        showBackButton()
    }

    /**
     * Both row types send a tap to presenter.onLabelSelected with that row's label, so the
     * presenter gets one callback for either label kind; the renderer's second callback argument
     * is ignored.
     */
    private fun createAdapter(): BaseAdapter<ZensaRoConfirmationListItem> =
            f_2<ZensaRoConfirmationListItem>()
                    .bind(
                            ZensaRoConfirmationListItem.TextLabelItem::class.java,
                            TextLabelRenderer { item, _ ->
                                presenter.onLabelSelected(item.label)
                            })
                    .bind(
                            ZensaRoConfirmationListItem.LabelItem::class.java,
                            LabelRenderer { item, _ ->
                                presenter.onLabelSelected(item.label)
                            }
                    )
                    .let { BaseAdapter(it) }

    private fun showBackButton() {
        with(getToolbar()) {
            setIconResource(R.drawable.ic_back)
            setOnIconClickListener {
                presenter.onBackRequested()
            }
        }
    }

    /**
     * The presenter is told first, then true is returned whatever it did, so every back press
     * counts as handled here.
     */
    override fun onBackPressed(): Boolean =
            presenter.onBackRequested().let { true }

    override fun showLabels(labels: List<GarneVia>) {
        // Labels that are neither JourneyTextLabel nor GarneViaImpl are dropped without error;
        // an empty input gives an empty list.
        labels.mapNotNull {
            when (it) {
                is JourneyTextLabel -> ZensaRoConfirmationListItem.TextLabelItem(it)
                is GarneViaImpl -> ZensaRoConfirmationListItem.LabelItem(it)
                else -> null
            }
        }.let { updateListItems(it) }
    }

    /**
     * notifyDataSetChanged makes the list rebind every visible row instead of animating single
     * insertions or removals.
     */
    private fun updateListItems(items: List<ZensaRoConfirmationListItem>) {
        with(adapter) {
            a()
            a(items)
            notifyDataSetChanged()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // This replaces the injected presenter with the one findPresenter returns; the cast throws
        // if that object is of another type.
        presenter = findPresenter() as ZensaRoConfirmationPresenter
        // It is created here so that it already exists when setupViews assigns it to the
        // RecyclerView.
        adapter = createAdapter()
    }

    /**
     * Works only while hosted by ZensaRoActivity; any other host, or no host, makes the cast
     * throw.
     */
    private fun getToolbar() = (activity as ZensaRoActivity).findViewById<PlainToolbar>(R.id.toolbarView)

    companion object
}
