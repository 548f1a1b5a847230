// Stand-in for the OCR SDK's scanning-UI framework (not served): how a scan of its screens ended.
// Written from the callers in src/main/java (com/microblink/activity).
package sdk.core.result;

public enum ResultStatus {
    SUCCESSFUL,
    PARTIAL,
    UNSUCCESSFUL
}
