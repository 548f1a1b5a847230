package groceriesplaces

import com.cydaza.rider.domain.location.Location

/** The rows of the groceries place list: a loading placeholder, one of the rider's places, the add-address row. */
sealed class PlaceListItem {
    object Loading : PlaceListItem()
    data class Place(val location: Location) : PlaceListItem()
    object AddAddress : PlaceListItem()
}
