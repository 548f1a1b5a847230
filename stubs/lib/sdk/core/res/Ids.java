// Stand-in for the OCR SDK's scanning-UI framework (not served): its view ids, as the app's resources hold them.
// Written from the callers in src/main/java (com/microblink/activity).
package sdk.core.res;

import com.cydaza.rider.R;

public final class Ids {

    public static final int recognizer_runner_view_container = R.id.recognizer_runner_view_container;

    private Ids() {
    }
}
