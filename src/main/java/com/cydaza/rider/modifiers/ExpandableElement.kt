/*
 * Modifier element behind expandToBottom. Compose calls create once to build an
 * InsetToParentHeightNode, and calls update when a new, unequal element arrives, pushing the new
 * padding into the existing node. As a data class, equality compares both paddingValues and
 * inspectorName.
 */
package com.cydaza.rider.modifiers

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.platform.InspectorInfo
import app.compose.modifiers.InsetToParentHeightNode

/**
 * Element that creates and updates an [InsetToParentHeightNode] with the given padding.
 */
@OptIn(ExperimentalComposeUiApi::class)
internal data class ExpandableElement(
    val paddingValues: PaddingValues,
    val inspectorName: String,
) : ModifierNodeElement<InsetToParentHeightNode>() {

    override fun create(): InsetToParentHeightNode = InsetToParentHeightNode(paddingValues)
    override fun update(node: InsetToParentHeightNode) {
        node.setPaddingValues(paddingValues)
    }

    /**
     * Exposes the caller-given name and the padding to layout inspection tools.
     */
    override fun InspectorInfo.inspectableProperties() {
        this.name = inspectorName
        properties["paddingValues"] = paddingValues
    }
}
