/*
 * Lists place shortcuts and routes a tap on each one to the matching presenter navigation method.
 * onCreate turns on edge-to-edge and calls RiderApplication.getActivityInjector before the
 * framework's onCreate. Once the content is ready, the root gets system bar padding, the recycler
 * view gets a fresh adapter and the toolbar's back action is wired. The adapter picks a row
 * delegate by the item's class, and showPlaces replaces the whole list.
 */
package com.cydaza.rider.presentation.myplaces.addorupdate.selectplacetype

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.cydaza.rider.RiderApplication
import app.binding.ActivitySelectPlaceTypeBinding
import ui.list.TypeTwoDelegate as HomePlaceDelegate
import ui.list.TypeOneDelegate as OtherPlaceDelegate
import ui.list.TypeThreeDelegate as WorkPlaceDelegate
import edgetoedge.enableEdgeToEdgeLight
import app.lifecycle.PresenterField
import myplaces2.MyPlaceShortcut
import app.places.PlacesPresenter
import app.places.PlacesView
import app.recycler.DelegationAdapter
import app.recycler.DelegationAdapterBuilder
import app.ui.base.ViewBindingActivity
import insets.applySystemBarsPadding
import viewbinding.ActivityViewBindingProperty
import javax.inject.Inject

class SelectPlaceTypeActivity : ViewBindingActivity(), PlacesView {

    /**
     * Assigned only in setupRecyclerView, so calling showPlaces before onContentReady throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: DelegationAdapter<MyPlaceShortcut>

    @PresenterField
    @Inject
    lateinit var presenter: PlacesPresenter

    override val binding: ActivitySelectPlaceTypeBinding by
        ActivityViewBindingProperty(ActivitySelectPlaceTypeBinding::inflate)

    private fun bindBackPressListener() {
        binding.toolbar.setOnBackPressedListener { onBackPressed() }
    }

    /**
     * Clears and refills the adapter's own list, then redraws every row; an empty list leaves the
     * recycler empty.
     */
    override fun showPlaces(places: List<MyPlaceShortcut>) {
        adapter.clear()
        adapter.addAll(places)
        adapter.notifyDataSetChanged()
    }

    override fun onContentReady() {
        super.onContentReady()
        binding.root.applySystemBarsPadding()
        setupRecyclerView()
        bindBackPressListener()
    }

    /**
     * Delegates are keyed by MyPlaceShortcut subclass, so a HomePlace row calls navigateToHome, a
     * WorkPlace row calls navigateToWork and an OtherPlace row calls navigateToFavorite. The
     * presenter is read when the row is tapped, not when the adapter is built.
     */
    fun createAdapter(): DelegationAdapter<MyPlaceShortcut> =
        DelegationAdapter(
            DelegationAdapterBuilder<MyPlaceShortcut>()
                .add(MyPlaceShortcut.HomePlace::class.java, HomePlaceDelegate {
                    presenter.navigateToHome()
                })
                .add(MyPlaceShortcut.WorkPlace::class.java, WorkPlaceDelegate {
                    presenter.navigateToWork()
                })
                .add(MyPlaceShortcut.OtherPlace::class.java, OtherPlaceDelegate {
                    presenter.navigateToFavorite()
                }),
            ArrayList()
        )


    fun setupRecyclerView() {
        adapter = createAdapter()
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@SelectPlaceTypeActivity)
            // Inside apply, a bare adapter means RecyclerView.adapter, so the activity's field is
            // qualified.
            adapter = this@SelectPlaceTypeActivity.adapter
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdgeLight()

        RiderApplication.getActivityInjector(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        parent: View?,
        name: String,
        context: Context,
        attrs: AttributeSet
    ): View? {
        // This runs for every view the activity inflates. No padding is applied here; the binding
        // root receives it in onContentReady.
        return super.onCreateView(parent, name, context, attrs)
    }
}
