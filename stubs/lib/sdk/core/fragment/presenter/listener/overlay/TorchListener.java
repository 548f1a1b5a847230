// Stand-in for the OCR SDK's scanning-UI framework (not served): told of the camera torch's state and whether
// there is one. Written from the caller in src/main/java (com/microblink/activity).
package sdk.core.fragment.presenter.listener.overlay;

public interface TorchListener {

    void onTorchStateChanged(boolean torchOn);

    void onTorchAvailabilityChecked(boolean torchAvailable);
}
