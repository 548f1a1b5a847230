/*
 * Navigation drawer that inflates its own layout, lists menu items in a renderer-driven
 * RecyclerView and shows the user's avatar, name and phone in a header. Construction inflates the
 * layout, then wires the list and the header click. Both click paths read the callback fields only
 * when a click happens, so setOnItemSelectedListener may be called after construction. An avatar
 * comes from a resource directly; a URL avatar is loaded asynchronously and either composed into a
 * layered drawable or replaced by the default placeholder.
 */
package com.cydaza.movo.presentation.customView

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.LayerDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import com.pedrogomez.renderers.RendererBuilder as f_2
import com.cydaza.movo.presentation.menu.MenuItemBinder
import com.cydaza.movo.presentation.menu.MenuItemUI
import com.cydaza.rider.R
import com.cydaza.rider.presentation.base.BaseAdapter
import app.imageloader.ImageSource as ImageWrapper
import com.cydaza.rider.presentation.utils.getDrawableCompat
import com.cydaza.rider.presentation.utils.loadImage
import com.google.android.material.navigation.NavigationView
import kotlinx.android.synthetic.main.menu_movo_journey.*

class MovoMenuDrawer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    NavigationView(context, attrs, defStyleAttr) {

    // Assigned in setRecyclerView during init, so the items accessors are usable as soon as the
    // view is constructed.
    private lateinit var menuAdapter: BaseAdapter<MenuItemUI>
    // Both callbacks stay null until setOnItemSelectedListener runs, and clicks before that do
    // nothing.
    private var onHeaderClicked: (() -> Unit)? = null
    private var onItemSelected: ((MenuItemUI) -> Unit)? = null

    init {
        // Inflation must come first because the synthetic view references used by setRecyclerView
        // and setListeners resolve against this inflated layout.
        LayoutInflater.from(context).inflate(R.layout.menu_movo_journey, this, true)
        setRecyclerView()
        setListeners()
    }

    private fun setRecyclerView() {
        menuItemsList.layoutManager = LinearLayoutManager(context)
        menuAdapter = createAdapter()
        menuItemsList.adapter = menuAdapter
    }

    fun setAvatarImage(imageWrapper: ImageWrapper) {
        // Only the Url branch is asynchronous; the Resource branch updates the image immediately.
        when (imageWrapper) {
            is ImageWrapper.Resource -> photoPlaceholder.setImageResource(imageWrapper.res)
            is ImageWrapper.Url -> loadImage(context = context, url = imageWrapper.url, listener = { success, bitmap ->
                if (success) {
                    createAvatarFromBitmap(bitmap)
                } else {
                    photoPlaceholder.setImageResource(R.drawable.ic_default_menu_placeholder)
                }
            })
        }
    }

    // Replacing the callbacks takes effect for existing rows too, since the binder lambda reads
    // the field on each click.
    fun setOnItemSelectedListener(onHeaderClicked: () -> Unit, onItemSelected: (MenuItemUI) -> Unit) {
        this.onHeaderClicked = onHeaderClicked
        this.onItemSelected = onItemSelected
    }

    private fun setListeners() {
        container.setOnClickListener {
            onHeaderClicked?.invoke()
        }
    }

    private fun createAdapter(): BaseAdapter<MenuItemUI> {
        // The binder's lambda looks up onItemSelected at click time rather than capturing it at
        // creation, which is why the adapter can be built before any listener exists.
        return BaseAdapter(
            rendererBuilder = f_2<MenuItemUI>()
                .bind(MenuItemUI::class.java, MenuItemBinder { onItemSelected?.invoke(it) })
        )
    }

    // Pure delegation to the adapter's list, so reads return whatever the adapter holds.
    var items: List<MenuItemUI>
        get() = menuAdapter.items
        set(value) {
            menuAdapter.items = value
        }

    // The getter reads back from the TextView, so it returns the currently displayed text.
    var name: String
        get() = userName.text.toString()
        set(value) {
            userName.text = value
        }

    var phone: String
        get() = userPhone.text.toString()
        set(value) {
            userPhone.text = value
        }

    private fun createAvatarFromBitmap(bitmap: Bitmap?) {
        val resources = resources
        // The cast requires avatar_menu to be a layer list containing layers with ids menu and
        // avatar; otherwise this throws.
        val layerDrawable = getDrawableCompat(context, R.drawable.avatar_menu) as LayerDrawable
        photoPlaceholder.setImageDrawable(layerDrawable)
        // The menu layer gets the placeholder and the avatar layer gets the loaded bitmap, so both
        // draw together in the composed image.
        layerDrawable.setDrawableByLayerId(R.id.menu, getDrawableCompat(context, R.drawable.ic_default_menu_placeholder))
        layerDrawable.setDrawableByLayerId(R.id.avatar, BitmapDrawable(resources, bitmap))
        // Forces a redraw after the layers were swapped on a drawable already attached to
        // photoPlaceholder.
        layerDrawable.invalidateSelf()
    }
}
