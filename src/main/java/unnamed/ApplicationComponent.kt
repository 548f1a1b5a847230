package unnamed

/** The application graph under the name the screens importing it from here use. */
typealias ApplicationComponent = app.injector2.AppComponent
