package unnamed

/** The app's view model factory, under the name the screens importing it from here inject. */
typealias ViewModelFactory = app.viewmodel.RiderViewModelFactory
