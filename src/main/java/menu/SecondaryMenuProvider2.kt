package menu

import com.cydaza.rider.domain.menu.SecondaryMenu
import wl0.r_2

interface SecondaryMenuProvider2 {

    /**
     * Supplies the secondary menu; each implementation decides where it comes from.
     */
    fun getSecondaryMenu(): r_2<SecondaryMenu>
}
