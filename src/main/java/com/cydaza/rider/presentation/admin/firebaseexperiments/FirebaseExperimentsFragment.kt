/*
 * Shows experiment rows in a RecyclerView through a BaseAdapter built with
 * FirebaseExperimentRowFactory. renderExperiments passes each new list straight to that adapter.
 * setupViews attaches the adapter to the list, and onDestroyView detaches it. In onAttach the
 * presenter comes from injectedPresenter, and on view creation viewWillAppear expands the
 * activity's collapsing toolbar and sets its title and subtitle.
 */
package com.cydaza.rider.presentation.admin.firebaseexperiments

import android.content.Context
import android.os.Bundle
import android.view.View
import com.cydaza.rider.R
import com.cydaza.rider.di.InjectPresenter
import com.cydaza.rider.presentation.base.BaseAdapter
import com.cydaza.rider.presentation.base.BaseFragment
import com.cydaza.rider.presentation.customviews.CollapsingLayout
import kotlinx.android.synthetic.main.fragment_admin_firebase_experiments.*
import javax.inject.Inject

class FirebaseExperimentsFragment : BaseFragment(), FirebaseExperimentsView {

    @InjectPresenter
    @Inject
    lateinit var presenter: FirebaseExperimentsPresenter

    override val layoutRes: Int = R.layout.fragment_admin_firebase_experiments

    /**
     * The fragment owns this adapter, not the view, so one instance is reattached whenever the
     * view is recreated.
     */
    private val firebaseExperimentsAdapter = BaseAdapter(FirebaseExperimentRowFactory())

    private fun setupToolbar() {
        activity?.findViewById<CollapsingLayout>(R.id.collapsingLayout)?.run {
            expand()
            setTitle(R.string.admin_firebaseexperiments_title)
            setSubtitle(R.string.admin_firebaseexperiments_subtitle)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws if injectedPresenter returns a different presenter type.
        this.presenter = injectedPresenter as FirebaseExperimentsPresenter
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewWillAppear()
    }

    override fun onDestroyView() {
        // The adapter outlives the view, so the list's reference to it is cleared before the view
        // goes away. The safe call skips this step when the list view is not found.
        firebaseExperimentsList?.adapter = null
        super.onDestroyView()
    }

    override fun viewWillAppear() {
        super.viewWillAppear()
        setupToolbar()
    }

    override fun renderExperiments(items: List<FirebaseExperimentUi>) {
        // This only updates the adapter, so it needs no view and also works before setupRecycler
        // has attached the adapter.
        firebaseExperimentsAdapter.setItems(items)
    }

    override fun setupViews() {
        super.setupViews()
        setupRecycler()
    }

    private fun setupRecycler() {
        with(firebaseExperimentsList) {
            // The list's own size does not change when items change, so item updates do not force
            // the RecyclerView to measure itself again.
            setHasFixedSize(true)
            adapter = firebaseExperimentsAdapter
        }
    }
}
