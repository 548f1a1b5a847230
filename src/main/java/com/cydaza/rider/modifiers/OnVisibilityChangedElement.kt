/*
 * Modifier element that feeds a visibility threshold and callback into a VisibilityThresholdNode.
 * Compose calls create once, then calls update for later unequal elements, which overwrites both
 * values on the existing node. A changed threshold or a new lambda instance both count as a
 * change.
 */
package com.cydaza.rider.modifiers

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.platform.InspectorInfo
import app.compose.modifiers.VisibilityThresholdNode

/**
 * Element that creates and updates a [VisibilityThresholdNode] with the given threshold and callback.
 */
@OptIn(ExperimentalComposeUiApi::class)
internal data class OnVisibilityChangedElement(
    val threshold: Float,
    val onValueChanged: (Boolean) -> Unit,
) : ModifierNodeElement<VisibilityThresholdNode>() {
    override fun create(): VisibilityThresholdNode = VisibilityThresholdNode(threshold, onValueChanged)
    /**
     * The threshold is set before the callback, and both values are reapplied on every update.
     */
    override fun update(node: VisibilityThresholdNode) {
        node.setThreshold(threshold)
        node.setCallback(onValueChanged)
    }

    override fun InspectorInfo.inspectableProperties() {
        this.name = "onVisibilityChanged"
        properties["threshold"] = threshold
        properties["onValueChanged"] = onValueChanged
    }
}
