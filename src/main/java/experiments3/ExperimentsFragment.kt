/*
 * Lists experiments with their current variants. The presenter pushes row models through
 * showExperiments into a renderer adapter. Taps on a row go back to the presenter to cycle that
 * experiment's variant. The reload icon in the collapsing header's menu resets all experiments.
 * The hosting context supplies the collapsing header.
 */
package experiments3

import android.content.Context
import android.os.Bundle
import android.view.View
import collapsing.CollapsingLayoutDelegate
import app.lifecycle.PresenterField
import app.presentation.base.BaseFragment2
import app.ui.base.RendererListAdapter
import com.cydaza.rider.R
import com.cydaza.rider.databinding.FragmentExperimentsBinding
import javax.inject.Inject
import viewbinding.FragmentViewBindingProperty

class ExperimentsFragment : BaseFragment2(), ExperimentsView {

    override fun getLayoutResId(): Int = R.layout.fragment_experiments

    /**
     * Overwritten in onAttach by findPresenter, so that lookup is the instance actually used.
     */
    @field:[Inject PresenterField]
    lateinit var presenter: ExperimentsPresenter

    private val binding by FragmentViewBindingProperty(this, FragmentExperimentsBinding::bind)
    private lateinit var collapsingLayoutDelegate: CollapsingLayoutDelegate

    /**
     * The click lambda reads presenter only on a tap, so presenter need not be set when this
     * adapter is constructed.
     */
    private val experimentsAdapter = RendererListAdapter<ExperimentUI>(
        ExperimentViewHolder { presenter.cycleVariant(it) }
    )

    override fun onAttach(context: Context) {
        super.onAttach(context)
        presenter = findPresenter() as ExperimentsPresenter
        // The hosting context must implement CollapsingLayoutDelegate, or this cast throws on
        // attach.
        collapsingLayoutDelegate = context as CollapsingLayoutDelegate
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupCollapsingLayout()
    }

    override fun onPostViewCreated() {
        // Attached here because binding is bound to the fragment's view, which exists only after
        // view creation.
        binding.recyclerView.adapter = experimentsAdapter
    }

    override fun showExperiments(experiments: List<ExperimentUI>) {
        experimentsAdapter.setItems(experiments)
    }

    private fun setupCollapsingLayout() {
        with(collapsingLayoutDelegate.collapsingLayout) {
            collapse()
            setTitle(R.string.experiments_title)
            setSubtitle(R.string.experiments_description)
            updateMenu(R.drawable.ic_reloadpin)
            // A menu tap resets every experiment, and the presenter then redraws the list.
            setMenuListener(presenter::resetExperiments)
        }
    }
}
