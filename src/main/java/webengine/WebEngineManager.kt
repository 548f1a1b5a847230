package webengine

/**
 * Whether the device can open web pages in an in-app browser tab.
 */
interface WebEngineManager {
    val isAvailable: Boolean
}
