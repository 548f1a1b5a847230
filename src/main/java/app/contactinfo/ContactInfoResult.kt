/*
 * The two outcomes the contact info flow reports, printed as "Cancel" or "Success".
 */
package app.contactinfo

import app.state2.Action2

sealed class ContactInfoResult : Action2 {
    data object CancelResult : ContactInfoResult() {
        override fun toString(): String = "Cancel"
    }

    data object SuccessResult : ContactInfoResult() {
        override fun toString(): String = "Success"
    }
}
