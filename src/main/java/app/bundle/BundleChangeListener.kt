/*
 * Callback contract receiving the identifier of a bundle that changed.
 */
package app.bundle

interface BundleChangeListener {

    fun onBundleChanged(bundleId: String)
}
