/*
 * Lists the callbacks WelveDexPresenter uses to report a found asset, an error, closing and
 * dismissal.
 */
package welvedex

import app.assets.AssetUi
import app.ui.base.StatefulView

interface WelveDexView: StatefulView {

    fun onAssetSelected(asset: AssetUi)

    fun onDismissed()

    fun close()

    fun showError()
}
