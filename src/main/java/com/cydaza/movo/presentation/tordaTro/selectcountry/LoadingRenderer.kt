/*
 * Renders the loading row of the country selection list: inflate builds LoadingBinding under the
 * parent and hands back its root view.
 */
package com.cydaza.movo.presentation.tordaTro.selectcountry

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout

import com.cydaza.rider.presentation.base.SimpleRenderer

import app.documentvalidation2.SelectCountryItem.LoadingItem
import unnamed.LoadingBinding

class LoadingRenderer : SimpleRenderer<LoadingItem>() {

    override fun inflate(inflater: LayoutInflater, parent: ViewGroup): View {
        // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
        return LoadingBinding.inflate(inflater, parent).root as ConstraintLayout
    }
}
