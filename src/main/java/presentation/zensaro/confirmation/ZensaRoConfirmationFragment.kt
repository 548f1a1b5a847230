/*
 * Shows the journey's labels as a list for confirmation and passes every user action on to the
 * presenter. onAttach obtains the presenter and the host's toolbar provider, and onPostViewCreated
 * then configures the toolbar, the confirm button and the list. showLabels, called by the
 * presenter, turns domain labels into list items and replaces the adapter contents. Row taps, the
 * confirm button and both back paths each call a single presenter method, so the fragment holds no
 * label state of its own.
 */
package presentation.zensaro.confirmation

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import com.cydaza.rider.R
import com.cydaza.rider.databinding.FragmentZensaRoConfirmationBinding
import app.imageloader.dpToPx
import app.lifecycle.PresenterField
import app.presentation.base.BaseFragment2
import app.recycler.DelegationAdapterBuilder
import app.ui.base.RendererListAdapter
import com.cydaza.rider.domain.estimate.GarneVia
import com.cydaza.rider.domain.estimate.JourneyOptionLabel
import com.cydaza.rider.domain.estimate.JourneyTextLabel
import toolbar.host.PlainToolbarProvider
import viewbinding.FragmentViewBindingProperty
import javax.inject.Inject

class ZensaRoConfirmationFragment : BaseFragment2(), ZensaRoConfirmationView {
    override fun getLayoutResId(): Int = R.layout.fragment_journey_labels_confirmation

    private val binding: FragmentZensaRoConfirmationBinding by FragmentViewBindingProperty(
        this,
        FragmentZensaRoConfirmationBinding::bind
    )

    private lateinit var toolbarDelegate: PlainToolbarProvider
    /**
     * Created in onPostViewCreated, so a showLabels call before then would throw on this unset
     * lateinit.
     */
    private lateinit var adapter: RendererListAdapter<GarneViaItem>

    /**
     * onAttach assigns this from findPresenter(), so that value is the one in use.
     */
    @PresenterField
    @Inject
    lateinit var presenter: ZensaRoConfirmationPresenter

    companion object {}

    override fun onPostViewCreated() {
        super.onPostViewCreated()

        toolbarDelegate.toolbar.apply {
            setElevation(3f.dpToPx())
            setRightText("")
            setTitle(R.string.labels_title)
            hideRightIcon()
        }

        binding.labelsConfirmButton.setOnClickListener { presenter.onAddLabelClicked() }

        binding.labelsRecycler.layoutManager = LinearLayoutManager(context)
        adapter = createAdapter()
        binding.labelsRecycler.adapter = adapter

        // Activar botón back dentro del toolbar
        setupToolbarBackButton()
    }

    /**
     * Each delegate is registered under its item class, so the adapter picks the renderer by the
     * item's runtime type. The position argument is ignored, and only the wrapped domain label
     * reaches the presenter.
     */
    private fun createAdapter(): RendererListAdapter<GarneViaItem> {
        val builder = DelegationAdapterBuilder<GarneViaItem>()
            .add(
                GarneViaItem.TextLabel::class.java,
                TextLabelItemDelegate { textLabel, _ -> presenter.onLabelSelected(textLabel.label) }
            )
            .add(
                GarneViaItem.OptionLabel::class.java,
                OptionLabelItemDelegate { textLabel, _ -> presenter.onLabelSelected(textLabel.label) }
            )
        return RendererListAdapter(builder)
    }

    private fun setupToolbarBackButton() {
        val toolbar = toolbarDelegate.toolbar
        // Icono de flecha atrás
        toolbar.setIconResource(R.drawable.ic_back)
        toolbar.setOnBackPressedListener { presenter.onBackClicked() }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        presenter = findPresenter() as ZensaRoConfirmationPresenter
        // The cast throws ClassCastException if the host context does not implement
        // PlainToolbarProvider.
        toolbarDelegate = context as PlainToolbarProvider
    }

    /**
     * The system back press is routed to the presenter just like the toolbar arrow, and true is
     * returned for every press.
     */
    override fun onBackPressed(): Boolean {
        presenter.onBackClicked()
        return true
    }

    /**
     * Clears, refills and redraws the whole list, so each call fully replaces what was shown.
     */
    private fun updateAdapter(items: List<GarneViaItem>) {
        adapter.clear()
        adapter.addAll(items)
        adapter.notifyDataSetChanged()
    }

    override fun showLabels(labels: List<GarneVia>) {
        // mapNotNull drops any GarneVia that is neither a text nor an option label; for example,
        // three labels with one of another kind give two rows.
        val items = labels.mapNotNull {
            when (it) {
                is JourneyTextLabel -> GarneViaItem.TextLabel(it)
                is JourneyOptionLabel -> GarneViaItem.OptionLabel(it)
                else -> null
            }
        }

        updateAdapter(items)
    }
}
