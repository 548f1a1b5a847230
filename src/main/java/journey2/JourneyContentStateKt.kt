/*
 * Inserts a module at an index, appending once the index reaches the list size.
 */
package journey2

internal fun JourneyContentState.addModule(index: Int, module: JourneyContentModule) {
    if (modules.size > index) {
        modules.add(index, module)
    } else {
        modules.add(module)
    }
}
