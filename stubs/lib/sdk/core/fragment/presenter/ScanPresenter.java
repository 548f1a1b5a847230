// Stand-in for the OCR SDK's scanning-UI framework (not served): the presenter that a RecognizerFragment gets
// from its activity and scans for. There is no camera or native engine here, so it has nothing to drive.
// Written from the callers in src/main/java (com/microblink/activity).
package sdk.core.fragment.presenter;

public abstract class ScanPresenter {
}
