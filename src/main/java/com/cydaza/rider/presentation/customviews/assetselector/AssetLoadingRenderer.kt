/*
 * Renderer for the asset selector's loading placeholder. It inflates a fixed layout without
 * attaching it to the parent, and renders nothing because the Loading item carries no data.
 */
package com.cydaza.rider.presentation.customviews.assetselector

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cydaza.rider.R
import com.pedrogomez.renderers.Renderer

class AssetLoadingRenderer() :
    Renderer<ProductGroupItem.Loading>() {

    public override fun clone(): Any {
        return super.clone()
    }

    override fun inflate(inflater: LayoutInflater, parent: ViewGroup): View {
        return inflater.inflate(R.layout.asset_selector_item_loading, parent, false)
    }

    override fun render() {
        // Do nothing
    }
}
