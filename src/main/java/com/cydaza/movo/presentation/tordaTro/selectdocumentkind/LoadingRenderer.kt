/*
 * Renders the loading row of the document kind list by inflating LoadingBinding and returning its
 * root cast to ConstraintLayout; LoadingItem has no import, so it resolves within this package.
 */
package com.cydaza.movo.presentation.tordaTro.selectdocumentkind

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout

import com.cydaza.rider.presentation.base.SimpleRenderer

import unnamed.LoadingBinding

class LoadingRenderer : SimpleRenderer<LoadingItem>() {

    override fun inflate(inflater: LayoutInflater, parent: ViewGroup): View {
        return LoadingBinding.inflate(inflater, parent).root as ConstraintLayout
    }
}
