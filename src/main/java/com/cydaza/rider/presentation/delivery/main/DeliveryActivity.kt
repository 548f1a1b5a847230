/*
 * Delivery screen that lists items in a RecyclerView and routes every row click and the continue
 * button to the injected presenter. setItems and the continue-button overrides are the
 * DeliveryView calls that change the list and the button. The adapter maps each DeliveryItem
 * subclass to its own renderer, so a new item type needs a new bind in createAdapter.
 */
package com.cydaza.rider.presentation.delivery.main

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import com.cydaza.rider.R
import com.cydaza.rider.RiderApplication
import com.cydaza.rider.ViewIds.Id
import app.lifecycle.PresenterField as LifecycleBound
import com.cydaza.rider.presentation.base.BaseActivity
import com.cydaza.rider.presentation.customviews.BrandButton
import com.cydaza.rider.presentation.customviews.CollapsingLayout
import com.cydaza.rider.presentation.delivery.main.injector.DeliveryDelegate
import com.cydaza.rider.presentation.delivery.main.itemslist.DeliveryAddressItem
import com.cydaza.rider.presentation.delivery.main.itemslist.DeliveryAddressRenderer
import com.cydaza.rider.presentation.delivery.main.itemslist.DeliveryItem
import com.cydaza.rider.presentation.delivery.main.itemslist.DeliveryNoteItem
import com.cydaza.rider.presentation.delivery.main.itemslist.DeliveryNoteRenderer
import com.cydaza.rider.presentation.delivery.main.itemslist.DeliveryProductAddRenderer
import com.cydaza.rider.presentation.delivery.main.itemslist.DeliveryProductHeaderRenderer
import com.cydaza.rider.presentation.delivery.main.itemslist.DeliveryProductItem
import com.cydaza.rider.presentation.delivery.main.itemslist.DeliveryProductRemoveRenderer
import com.cydaza.rider.presentation.utils.hide
import com.cydaza.rider.presentation.utils.show
import com.pedrogomez.renderers.ListAdapteeCollection
import com.pedrogomez.renderers.RVRendererAdapter
import com.pedrogomez.renderers.RendererBuilder
import javax.inject.Inject

/**
 * Shows the list of delivery items and lets users continue
 */
class DeliveryActivity : BaseActivity(), DeliveryView {

    override val layoutId: Int = R.layout.activity_delivery
    @LifecycleBound @Inject lateinit var presenter: DeliveryPresenter
    /**
     * Set in initRecyclerView during setupViews; calling setItems before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var adapter: RVRendererAdapter<DeliveryItem>
    val delegate = DeliveryDelegate(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection precedes super.onCreate so presenter is assigned before the base class's
        // onCreate runs.
        RiderApplication.component.inject(this, delegate)
        super.onCreate(savedInstanceState)
    }

    override fun setupViews() {
        super.setupViews()
        initRecyclerView()
        // The collapsing header's left icon uses the activity's own back handling, unlike the
        // continue button, which goes to the presenter.
        findViewById<CollapsingLayout>(Id.collapsingLayout)!!.setOnLeftIconListener { onBackPressed() }
        findViewById<BrandButton>(Id.deliveryContinueButton)!!.setOnClickListener { presenter.onContinueClicked() }
    }

    override fun setItems(elements: List<DeliveryItem>) {
        // Hands the list to the adapter's bm; the adapter must already exist.
        adapter.bm(elements)
    }

    private fun initRecyclerView() {
        val layoutManager = LinearLayoutManager(this)
        // A layout manager must be attached for the RecyclerView to lay out any rows.
        findViewById<RecyclerView>(Id.recyclerView)!!.layoutManager = layoutManager
        adapter = createAdapter()
        findViewById<RecyclerView>(Id.recyclerView)!!.adapter = adapter
    }

    /**
     * show and hide are shared view extension helpers; the button is looked up again on each call.
     */
    override fun showContinueButton() {
        findViewById<BrandButton>(Id.deliveryContinueButton)!!.show()
    }

    override fun hideContinueButton() {
        findViewById<BrandButton>(Id.deliveryContinueButton)!!.hide()
    }

    private fun createAdapter(): RVRendererAdapter<DeliveryItem> {
        // Each bind pairs one DeliveryItem subclass with a renderer whose lambda forwards its
        // click to a distinct presenter method; the three product item types get separate header,
        // add and remove renderers.
        val builder = RendererBuilder<DeliveryItem>()
                .bind(DeliveryProductItem.DeliveryProductHeaderItem::class.java, DeliveryProductHeaderRenderer { presenter.onProductHeaderClicked() })
                .bind(DeliveryProductItem.DeliveryProductAddItem::class.java, DeliveryProductAddRenderer { presenter.onProductAddClicked() })
                .bind(DeliveryProductItem.DeliveryProductRemoveItem::class.java, DeliveryProductRemoveRenderer { presenter.onProductRemoveClicked() })
                .bind(DeliveryAddressItem::class.java, DeliveryAddressRenderer { presenter.onAddressClicked() })
                .bind(DeliveryNoteItem::class.java, DeliveryNoteRenderer { presenter.onNoteClicked() })
        // The collection starts empty, so rows appear only once setItems supplies them.
        return RVRendererAdapter(builder, ListAdapteeCollection())
    }
}
