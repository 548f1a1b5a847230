/*
 * Immutable data for one carousel entry; imageUrl alone may be null.
 */
package app.journey.state2

data class HireCarouselItem(
    val id: String,
    val title:String,
    val subtitle:String,
    val imageUrl: String?,
    val step:Int,
    val repeatable:Boolean
)
