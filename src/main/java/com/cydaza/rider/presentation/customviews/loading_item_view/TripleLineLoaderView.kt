/*
 * A loader view whose only customization is getConfiguration, which returns a LoaderConfiguration
 * built around the TripleLine shape for the LoaderView base class.
 */
package com.cydaza.rider.presentation.customviews.loading_item_view

import android.content.Context
import android.util.AttributeSet
import loading.LoaderConfiguration
import loading.LoaderShape
import loading.LoaderView

class TripleLineLoaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr:Int = 0
): LoaderView(context, attrs, defStyleAttr) {

    override fun getConfiguration(): LoaderConfiguration {
        return LoaderConfiguration(LoaderShape.TripleLine())
    }
}
