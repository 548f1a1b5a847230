// Stand-in for the Adyen 3DS2 SDK's internal ErrorCode (package atd.protocol): the EMV 3-D Secure
// protocol error codes the callers raise.
package atd.protocol;

public enum ErrorCode {
    MESSAGE_RECEIVED_INVALID(101),
    MESSAGE_VERSION_NOT_SUPPORTED(102),
    DATA_ELEMENT_MISSING(201),
    MESSAGE_EXTENSION_MISSING(202),
    DATA_ELEMENT_INVALID_FORMAT(203),
    TRANSACTION_ID_NOT_RECOGNIZED(301),
    DATA_DECRYPTION_FAILURE(302),
    TRANSACTION_TIMED_OUT(402),
    SYSTEM_CONNECTION_FAILURE(405);

    private final int code;

    ErrorCode(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
