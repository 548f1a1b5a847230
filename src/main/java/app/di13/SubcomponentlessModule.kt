/*
 * Empty Dagger module that declares no included modules and no subcomponents.
 */
package app.di13

import dagger.Module

@Module(includes=[], subcomponents=[]) public class SubcomponentlessModule {
}
