package app.myplaces.placename

import viewstate.ViewHost
import com.google.gson.Gson
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

// Restores the state from the view's saved state or, failing that, from the view state loader,
// and registers it with the view so it gets saved again.
internal class StateDelegate(private val viewHost: ViewHost<PlaceNameView>, private val presenter: PlaceNamePresenter) :
    ReadWriteProperty<Any?, PlaceNameViewState> {

    private lateinit var cachedValue: PlaceNameViewState

    private fun loadValue(property: KProperty<*>) {
        // Loads at most once; later reads and writes use cachedValue.
        if (!this::cachedValue.isInitialized) {
            // For example "app.myplaces.placename.PlaceNameView.state".
            val key = PlaceNameView::class.java.name + "." + property.name
            val serializedValue = viewHost.view?.getState2(key)
            cachedValue = serializedValue?.let {
                Gson().fromJson(it, PlaceNameViewState::class.java)
            } ?: presenter.viewStateLoader.popViewState<PlaceNameViewState>(PlaceNameView::class)!!
            // The provider reads cachedValue when saving, so values set later are saved.
            viewHost.view
                ?.putStateProvider(key) { cachedValue }
        }
    }

    override fun getValue(thisRef: Any?, property: KProperty<*>): PlaceNameViewState {
        loadValue(property)
        return cachedValue
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: PlaceNameViewState) {
        // Loading first registers the save provider even when set runs before any get.
        loadValue(property)
        cachedValue = value
    }
}
