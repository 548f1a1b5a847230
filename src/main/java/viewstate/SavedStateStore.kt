/*
 * Registers named state providers and reads saved state back as strings.
 */
package viewstate

interface SavedStateStore {
    fun putStateProvider(name: String, state: () -> Any?)
    fun getState2(name: String): String?
}
