/*
 * View contract between PhonePrefixSelectorPresenter and its fragment: the presenter pushes
 * sections, filter requests and pending-action triggers through it.
 */
package app.profile.phoneprefix

import app.emailmodel.ItemSection
import app.ui.base.StatefulView

interface PhonePrefixSelectorView : StatefulView {

    fun filterCountries(text: String)

    fun runPendingAction()

    fun showCountries(cydazaCountries: ItemSection<CountryItem>, otherCountries: ItemSection<CountryItem>)

    interface ItemListener {
        fun onItemSelected(item: CountryItem)
    }

}
