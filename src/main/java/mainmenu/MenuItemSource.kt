package mainmenu

import com.cydaza.rider.domain.menu.MainMenuItemResult
import io.reactivex.Observable

/**
 * Each source emits results for one menu item, and a result holding null means no item.
 */
interface MenuItemSource {
    fun load(): Observable<MainMenuItemResult>
}
