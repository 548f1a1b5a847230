package app.emailmodel

/**
 * isSelected is mutable, so selection can change without rebuilding the item.
 */
class EmailItem(
    val headerText: String,
    val imageUrl: String? = null,
    var isSelected: Boolean = false
) : AnalyticsComponent
