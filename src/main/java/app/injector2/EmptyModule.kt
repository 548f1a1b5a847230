/*
 * Dagger module with no bindings; adding it to a component changes nothing in the graph.
 */
package app.injector2

import dagger.Module

@Module
class EmptyModule
