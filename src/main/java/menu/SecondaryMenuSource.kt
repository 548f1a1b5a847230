/*
 * Contract for the secondary menu as display items plus hidden ids, and for the hidden ids alone.
 */
package menu

import com.cydaza.rider.domain.menu.MainMenuItem
import io.reactivex.Observable

interface SecondaryMenuSource {
    fun getMenu(): Observable<Pair<List<MainMenuItem>, List<String>>>
    fun getHiddenItemIds(): Observable<List<String>>
}
