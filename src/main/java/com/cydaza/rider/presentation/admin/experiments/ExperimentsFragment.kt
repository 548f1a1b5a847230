/*
 * Shows an admin list of experiments and passes user actions to an ExperimentsPresenter. The
 * presenter is taken from the base fragment in onAttach, and the activity's shared collapsing
 * toolbar is set up once the view exists. Each list sent to renderExperiments replaces the items
 * of one adapter that the fragment keeps for its whole lifetime. Row clicks go to
 * onExperimentClick and the toolbar menu button goes to resetExperiments.
 */
package com.cydaza.rider.presentation.admin.experiments

import android.content.Context
import android.os.Bundle
import android.view.View
import com.cydaza.rider.R
import com.cydaza.rider.ViewIds
import com.cydaza.rider.di.Inject2
import com.cydaza.rider.presentation.base.BaseAdapter
import com.cydaza.rider.presentation.base.BaseFragment
import com.cydaza.rider.presentation.customviews.CollapsingLayout
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_experiments.*

class ExperimentsFragment : BaseFragment(), ExperimentsView {

    @field:[Inject Inject2] lateinit var presenter: ExperimentsPresenter
    override val layoutRes = R.layout.fragment_experiments

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Replaces the injected field with the base fragment's presenter; the cast throws if that
        // object is another type.
        presenter = injectedPresenter as ExperimentsPresenter
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
    }

    override fun onDestroyView() {
        // The adapter outlives the view, so the old list drops its reference to it; the safe call
        // covers a view that is already gone.
        experimentList?.adapter = null
        super.onDestroyView()
    }

    // The presenter is read on each click, since it is only injected in onAttach
    private val adapter = BaseAdapter(ExperimentsAdapter { presenter.onExperimentClick(it) })

    private fun setupToolbar() {
        activity?.findViewById<CollapsingLayout>(ViewIds.collapsingLayout)?.apply {
            hideProfile()
            setTitle(R.string.experiments_title)
            setSubtitle(R.string.experiments_description)
            setImageMenu(R.drawable.ic_reloadpin)
            setMenuListener(presenter::resetExperiments)
        }
    }

    override fun renderExperiments(experiments: List<ExperimentUI>) {
        adapter.setItems(experiments)
    }

    override fun setupViews() {
        experimentList.adapter = adapter
    }
}
