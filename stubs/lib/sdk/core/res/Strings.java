// Stand-in for the OCR SDK's scanning-UI framework (not served): its texts, as the app's resources hold them.
// Written from the caller in src/main/java (com/microblink/activity/DocumentVerificationActivity).
package sdk.core.res;

import com.cydaza.rider.R;

public final class Strings {

    public static final int mb_action_torch = R.string.mb_action_torch;

    private Strings() {
    }
}
