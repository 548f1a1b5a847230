/*
 * Result action VouchersAddPresenter stores before navigating back after a successful redeem.
 */
package vouchers.add

import app.state2.Action2

sealed class WalletSource : Action2 {

    class DefaultWalletSource : WalletSource()
}
