package app.viewmodel

/**
 * Implemented by activities that provide a [RiderViewModelFactory]
 */
interface RiderViewModelFactoryOwner {
    /**
     * Fragments reach this through riderViewmodelFactoryOwner() on their host activity.
     */
    fun getViewModelFactory(): RiderViewModelFactory = riderViewModelFactory

    /**
     * The activities hold the injected factory here; the functions below are the forms fragments
     * read it with.
     */
    var riderViewModelFactory: RiderViewModelFactory

    fun riderViewModelFactory(): RiderViewModelFactory = riderViewModelFactory

    fun viewModelFactory(): RiderViewModelFactory = riderViewModelFactory
}
