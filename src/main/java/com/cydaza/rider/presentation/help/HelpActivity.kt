/*
 * Shows help content as a vertical RecyclerView list whose rows the injected presenter supplies
 * through showItems. The adapter chooses a renderer by each item's class, and clicks on section
 * items are passed back to the presenter. The list and the toolbar's close action are wired in
 * initViews, so the adapter exists only after that step.
 */
package com.cydaza.rider.presentation.help

import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.LinearLayoutManager
import com.cydaza.rider.R
import com.cydaza.rider.RiderApplication
import app.lifecycle.PresenterField as LifecycleBound
import com.cydaza.rider.presentation.base.BaseActivity
import com.cydaza.rider.presentation.help.di.HelpActivityModule
import com.google.firebase.perf.metrics.AppStartTrace
import com.pedrogomez.renderers.ListAdapteeCollection
import com.pedrogomez.renderers.RVRendererAdapter
import com.pedrogomez.renderers.RendererBuilder
import kotlinx.android.synthetic.main.activity_help.*
import javax.inject.Inject

class HelpActivity : BaseActivity(), HelpView {

    @Inject
    @LifecycleBound
    lateinit var presenter: HelpPresenter

    /**
     * Assigned in setupRecyclerView; calling showItems before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: RVRendererAdapter<HelpItem>

    override val layoutId: Int
        get() = R.layout.activity_help

    val injector = HelpActivityModule(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        AppStartTrace.setLauncherActivityOnCreateTime("com.cydaza.rider.presentation.help.HelpActivity")
        // Injection runs before super.onCreate so the presenter and other injected fields are set
        // before base-class creation code runs.
        RiderApplication.component.inject(this, injector)
        super.onCreate(savedInstanceState)
    }

    override fun initViews() {
        super.initViews()
        setCollapseToolbar()
        setupRecyclerView()
    }

    private fun setCollapseToolbar() {
        // The collapsing layout's left icon closes this screen.
        collapsingLayout.setOnLeftIconListener { finish() }
    }

    private fun setupRecyclerView() {
        adapter = createAdapter()
        val dividerDrawable = ContextCompat.getDrawable(recyclerView.context,
                R.drawable.item_decorator)
        val dividerItemDecoration = DividerItemDecoration(dividerDrawable!!)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.addItemDecoration(dividerItemDecoration)
        recyclerView.adapter = adapter
    }

    private fun createAdapter(): RVRendererAdapter<HelpItem> {
        val rendererBuilder = RendererBuilder<HelpItem>()
                .bind(HelpSectionItem::class.java,
                        HelpItemRenderer { presenter.onItemClicked(it) })
                .bind(HelpTitleItem::class.java, HelpTitleRenderer())
                .bind(HelpSubtitleItem::class.java, HelpSubtitleRenderer())

        return RVRendererAdapter(rendererBuilder, ListAdapteeCollection())
    }

    override fun showItems(items: List<HelpItem>) {
        // Clearing first makes each call replace the list rather than append to it; an empty list
        // leaves the screen empty, and notifyDataSetChanged then redraws every row.
        adapter.clear()
        adapter.addAll(items)
        adapter.notifyDataSetChanged()
    }

    override fun onResume() {
        AppStartTrace.setLauncherActivityOnResumeTime("com.cydaza.rider.presentation.help.HelpActivity")
        super.onResume()
    }

    override fun onStart() {
        AppStartTrace.setLauncherActivityOnStartTime("com.cydaza.rider.presentation.help.HelpActivity")
        super.onStart()
    }

}
