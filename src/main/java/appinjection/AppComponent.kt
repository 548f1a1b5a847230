/*
 * Lets this package name app.injector2.AppComponent simply as AppComponent.
 */
package appinjection

typealias AppComponent = app.injector2.AppComponent
