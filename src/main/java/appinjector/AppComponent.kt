package appinjector

/** The application graph under the name the screens importing it from here use. */
typealias AppComponent = app.injector2.AppComponent
