/*
 * Renders favorite place items; the shared PlaceItemRenderer supplies the layout, the binding and
 * the click handling.
 */
package com.cydaza.rider.presentation.myplaces.addorupdate.selectplacetype.renders

import unnamed.FavoritePlaceItem
import unnamed.PlaceItem

class FavoriteItemRenderer(onItemClick: (PlaceItem) -> Unit) : PlaceItemRenderer<FavoritePlaceItem>(onItemClick)
