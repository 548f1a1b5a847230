/*
 * Three place categories, with FAVORITE used as the default type in PlaceState.
 */
package myplaces

enum class PlaceType {
  HOME,
  WORK,
  FAVORITE
}
