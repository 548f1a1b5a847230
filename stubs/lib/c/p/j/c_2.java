// Stand-in for the BlinkID SDK's RecognitionSuccessType under the name its release build gave it (not served): how
// a scan ended, handed to ScanResultListener. Written from the caller in src/main/java
// (presentation/verificationCapture/camera).
package c.p.j;

public enum c_2 {
    UNSUCCESSFUL,
    PARTIAL,
    SUCCESSFUL
}
