package app.protobuf.api;

/**
 * An error kind with an optional description and cause; each with* call returns a new status and
 * leaves this one as it was.
 */
public final class ErrorStatus {
  public static final ErrorStatus PARSE_ERROR = new ErrorStatus("PARSE_ERROR", null, null);

  public final String code;
  public final String description;
  public final Throwable cause;

  private ErrorStatus(String code, String description, Throwable cause) {
    this.code = code;
    this.description = description;
    this.cause = cause;
  }

  public ErrorStatus withDescription(String description) {
    return new ErrorStatus(code, description, cause);
  }

  public ErrorStatus withCause(Throwable cause) {
    return new ErrorStatus(code, description, cause);
  }

  /**
   * The message reads "CODE: description" (or just the code), and the cause is kept.
   */
  public RuntimeException asRuntimeException() {
    String message = description == null ? code : code + ": " + description;
    return new RuntimeException(message, cause);
  }
}
