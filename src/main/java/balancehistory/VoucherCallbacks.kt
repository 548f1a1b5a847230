/*
 * Declares no members; its whole contract comes from StatefulView.
 */
package balancehistory

import app.ui.base.StatefulView

interface VoucherCallbacks : StatefulView {

}
