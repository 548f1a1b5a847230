/*
 * Renders home place items with the layout, binding and click handling of PlaceItemRenderer.
 */
package com.cydaza.rider.presentation.myplaces.addorupdate.selectplacetype.renders

import unnamed.HomePlaceItem
import unnamed.PlaceItem

class HomeItemRenderer(onItemClick: (PlaceItem) -> Unit) : PlaceItemRenderer<HomePlaceItem>(onItemClick)
