package menu2

import com.cydaza.rider.domain.menu.MenuChip
import io.reactivex.Observable

/**
 * Source of stream to get MenuChip info.
 */
interface MenuChipsSource {
    /**
     * Each emission is a complete chip list that may be empty, not a change to the previous one.
     */
    fun getStream(): Observable<List<MenuChip>>
}
