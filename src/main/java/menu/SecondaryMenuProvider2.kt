/*
 * Contract for a stream of SecondaryMenu values, delivered as an RxJava Observable.
 */
package menu

import com.cydaza.rider.domain.menu.SecondaryMenu
import io.reactivex.Observable as r_2

interface SecondaryMenuProvider2 {

    fun getSecondaryMenu(): r_2<SecondaryMenu>
}
