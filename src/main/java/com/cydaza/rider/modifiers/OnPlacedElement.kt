/*
 * Modifier element that forwards a placement callback to an OnPlacedCallbackNode. Compose calls
 * create once and later calls update with the stored callback. Lambdas compare by identity in the
 * data-class equality, so a new lambda instance makes the element unequal and triggers update.
 */
package com.cydaza.rider.modifiers

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.platform.InspectorInfo
import app.compose.modifiers.OnPlacedCallbackNode

/**
 * Element that creates and updates an [OnPlacedCallbackNode] with the given callback.
 */
@OptIn(ExperimentalComposeUiApi::class)
internal data class OnPlacedElement(
    val onPlaced: (LayoutCoordinates) -> Unit,
) : ModifierNodeElement<OnPlacedCallbackNode>() {
    override fun create(): OnPlacedCallbackNode = OnPlacedCallbackNode(onPlaced)
    /**
     * Replaces the callback on the existing node rather than recreating it, so the node keeps its
     * state.
     */
    override fun update(node: OnPlacedCallbackNode) {
        node.setCallback(onPlaced)
    }

    override fun InspectorInfo.inspectableProperties() {
        this.name = "onPlaced"
        properties["onPlaced"] = onPlaced
    }
}
