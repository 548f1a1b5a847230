/*
 * Property delegate that asks the presenter to refresh the confirm button after each assignment to
 * the name.
 */
package app.myplaces.placename

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

internal class NameValueObserver(
    initialValue: String,
    private val presenter: PlaceNamePresenter,
) : ObservableProperty<String>(initialValue) {
    override fun afterChange(property: KProperty<*>, oldValue: String, newValue: String) {
        presenter.updateConfirmState(newValue)
    }
}
