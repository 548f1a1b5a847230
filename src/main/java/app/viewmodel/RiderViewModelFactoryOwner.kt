package app.viewmodel

/**
 * Implemented by activities that provide a [RiderViewModelFactory]
 */
interface RiderViewModelFactoryOwner {
    /**
     * Fragments reach this through riderViewmodelFactoryOwner() on their host activity.
     */
    fun getViewModelFactory(): RiderViewModelFactory
}
