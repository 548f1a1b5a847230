/*
 * Holds a location with its categories and sections; noCategories is computed once, when the
 * instance is built.
 */
package discovery

import app.domain.geo.Location2

data class Here(
    val location: Location2,
    val availableCategories: List<Category> = emptyList(),
    val sections: List<Section> = emptyList(),
) {
    val noCategories: Boolean = availableCategories.isEmpty()
}
