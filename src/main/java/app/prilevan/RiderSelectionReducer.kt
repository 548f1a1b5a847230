/*
 * Marks which rider rows are selected and clears the loading flag in PrileVanState.
 */
package app.prilevan

import kotlinx.collections.immutable.toPersistentList
import com.cydaza.rider.domain.journey.NordaVanRalnoRio
import prilevan.PrileVanData
import prilevan.PrileVanState

fun PrileVanState.withSelection(
    list: List<PrileVanData>,
    rider: NordaVanRalnoRio?,
): PrileVanState = markSelectedGuests(list, rider)

/**
 * Matching is by name alone, so every row named like the selected guest is marked, the current
 * user's row included, and rows that don't match keep their incoming isSelected.
 */
fun PrileVanState.markSelectedGuests(
    guests: List<PrileVanData>,
    currentSelected: NordaVanRalnoRio?,
) = copy(
    isLoading = false,
    guests = guests.map { guest ->
        // Without a selected guest rider the current user counts as selected
        if ((guest.isYou && currentSelected == null) || guest.name == currentSelected?.riderName) {
            guest.copy(isSelected = true)
        } else {
            guest
        }
    }.toPersistentList(),
)
