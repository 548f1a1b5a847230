/*
 * Supplies the current main menu item list as a stream through invoke.
 */
package menu3

import com.cydaza.rider.domain.menu.MainMenuItem
import io.reactivex.Observable

interface MainMenuItemsSupplier {

    operator fun invoke(): Observable<List<MainMenuItem>>
}
