/*
 * Lists the rider's saved locations so one can be picked, with a way to add a new address.
 * onCreate injects the presenter, and initViews wires the toolbar, the list and its adapter.
 * onViewsReady asks the presenter to load places, and the presenter answers with showLoading,
 * showPlaces or showEmptyView. Taps on list rows and the add-address button all go back to the
 * presenter. The adapter is shared state: it is created in setupRecyclerView and must exist before
 * showLoading or showPlaces runs.
 */
package com.cydaza.groceries.presentation.places

import listadapter.AdapterBuilder
import listadapter.MultiTypeAdapter
import listadapter.ViewTypeFactory
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import base.BaseActivity
import groceriesplaces.GroceriesSelectPlacesPresenter
import groceriesplaces.GroceriesSelectPlacesView
import groceriesplaces.ItemBinders
import groceriesplaces.PlaceListItem
import com.cydaza.rider.R
import com.cydaza.rider.RiderApplication
import com.cydaza.rider.domain.location.Location
import qualifiers.PresenterQualifier
import kotlinx.android.synthetic.main.activity_groceries_select_places.*
import com.cydaza.rider.presentation.utils.gone
import com.cydaza.rider.presentation.utils.visible
import javax.inject.Inject

class GroceriesSelectPlacesActivity : BaseActivity(), GroceriesSelectPlacesView {

    override val layoutResId = R.layout.activity_groceries_select_places

    @field:Inject
    @field:PresenterQualifier
    lateinit var presenter: GroceriesSelectPlacesPresenter
    /**
     * Assigned in setupRecyclerView; reading it earlier throws because it is lateinit.
     */
    lateinit var adapter: MultiTypeAdapter<PlaceListItem>

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes first because createAdapter takes method references from presenter
        // during view setup.
        RiderApplication.getActivityInjector(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewsReady() = presenter.loadPlaces()

    override fun onDestroy() {
        presenter.onDestroy()
        super.onDestroy()
    }

    override fun initViews() {
        super.initViews()
        setupToolbar()
        setupRecyclerView()
        // This button and the AddAddress list row both end up calling onAddAddressTapped.
        addAddressButton.setOnClickListener { onAddAddressClicked(this, it) }
    }

    override fun showLoading() {
        groceriesPlacesRecyclerView.visible()
        groceriesPlacesEmptyView.gone()

        // Placeholder rows while the places load
        val items = mutableListOf<PlaceListItem>()
        // Five Loading rows replace whatever the adapter held before.
        repeat(5) { items.add(PlaceListItem.Loading) }
        adapter.setItems(items)
    }

    override fun hideEmptyView() {
        groceriesPlacesRecyclerView.visible()
        groceriesPlacesEmptyView.gone()
    }

    override fun showEmptyView() {
        groceriesPlacesRecyclerView.gone()
        groceriesPlacesEmptyView.visible()
    }

    /**
     * For example, two locations give three rows: Place, Place, AddAddress. An empty list still
     * shows the list with only the AddAddress row, because the empty view appears only through
     * showEmptyView.
     */
    override fun showPlaces(places: List<Location>) {
        groceriesPlacesRecyclerView.visible()
        groceriesPlacesEmptyView.gone()

        val displayedPlaces = mutableListOf<PlaceListItem>()
        displayedPlaces.addAll(places
            .map { PlaceListItem.Place(it) })
        // The add-address row always goes after the places
        displayedPlaces.add(PlaceListItem.AddAddress)
        adapter.setItems(displayedPlaces)
    }

    fun setupToolbar() {
        collapsingLayout.setOnLeftIconListener { finish() }
    }

    fun setupRecyclerView() {
        groceriesPlacesRecyclerView.layoutManager = LinearLayoutManager(this)
        adapter = createAdapter()
        groceriesPlacesRecyclerView.adapter = adapter
    }

    /**
     * Rows are matched to binders by their Java class. Place rows forward a tap to placeSelected,
     * and AddAddress rows forward one to onAddAddressTapped.
     */
    fun createAdapter() =
        MultiTypeAdapter<PlaceListItem>(
            AdapterBuilder<PlaceListItem>()
                .add(PlaceListItem.Loading::class.java, ItemBinders.Loading())
                .add(PlaceListItem.Place::class.java,
                    ItemBinders.Place(presenter::placeSelected))
                .add(PlaceListItem.AddAddress::class.java,
                    ItemBinders.AddAddress(presenter::onAddAddressTapped)),
            ViewTypeFactory()
        )

    /**
     * Calls the presenter directly, the same entry point used by the AddAddress row.
     */
    private fun onAddAddressClicked(activity: GroceriesSelectPlacesActivity, it: View) {
        activity.presenter.onAddAddressTapped()
    }

}
