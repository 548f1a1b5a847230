// Stand-in for the Adyen 3DS2 SDK's internal JoseException (package atd.error): a checked
// exception that carries the protocol error code of the failure.
package atd.error;

import atd.protocol.ErrorCode;

public class JoseException extends Exception {

    private final ErrorCode errorCode;

    public JoseException(String message, ErrorCode errorCode) {
        super(message);
        this.errorCode = errorCode;
    }

    public JoseException(String message, Throwable cause, ErrorCode errorCode) {
        super(message, cause);
        this.errorCode = errorCode;
    }

    public ErrorCode getErrorCode() {
        return errorCode;
    }
}
