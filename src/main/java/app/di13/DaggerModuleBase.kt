/*
 * Empty abstract Dagger module that includes no other modules and provides nothing.
 */
package app.di13

import dagger.Module

@Module(includes=[]) public abstract class DaggerModuleBase {
}
