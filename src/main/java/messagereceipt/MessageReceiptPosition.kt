/*
 * Receipt placement: inbound or outbound, by delivery outcome, or NONE.
 */
package messagereceipt

enum class MessageReceiptPosition {
    INBOUND,
    INBOUND_FAILED,
    OUTBOUND_SENDING,
    OUTBOUND_SENT,
    OUTBOUND_FAILED,
    NONE
}
