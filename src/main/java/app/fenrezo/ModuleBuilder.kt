/*
 * Creates a dependency module, runs the declaration block on that module, and then returns it.
 */
package app.fenrezo

import app.di10.DependencyModule

fun createModule(
    createdAtStart: Boolean = false,
    moduleDeclaration: DependencyModule.() -> Unit
): DependencyModule {
  val module = DependencyModule(isInitiallyLoaded = createdAtStart)
  moduleDeclaration(module)
  return module
}
