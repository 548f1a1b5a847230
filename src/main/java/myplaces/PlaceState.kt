/*
 * Display model for one place row, with a nullable drawable icon id and a type that defaults to
 * FAVORITE.
 */
package myplaces

import androidx.annotation.DrawableRes

data class PlaceState(
  @DrawableRes val icon: Int? = null,
  val title: String = "",
  val description: String = "",
  val placeType: PlaceType = PlaceType.FAVORITE
)
