package fenrevik

import app.state2.Action2
import app.ui.base.StatefulView

interface TordaTroView : StatefulView {

  fun hideProfileDocuments()
  fun showProfileDocuments()

  fun hideAllDocuments()
  fun showAllDocuments()

  /**
   * SUCCESS is stored under TordaTroView by the navigator's finishWithSuccess.
   */
  enum class TordaTroResult : Action2 {
    SUCCESS,
    CANCEL
  }
}
