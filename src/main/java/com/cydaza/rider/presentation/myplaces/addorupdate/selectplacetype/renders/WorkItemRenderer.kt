/*
 * Renders work place items with the shared PlaceItemRenderer behavior.
 */
package com.cydaza.rider.presentation.myplaces.addorupdate.selectplacetype.renders

import unnamed.PlaceItem
import unnamed.WorkPlaceItem

internal class WorkItemRenderer(onItemClick: (PlaceItem) -> Unit) : PlaceItemRenderer<WorkPlaceItem>(onItemClick)
