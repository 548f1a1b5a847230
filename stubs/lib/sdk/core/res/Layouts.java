// Stand-in for the OCR SDK's scanning-UI framework (not served): the layouts of its scanning screens, as the
// app's resources hold them. Written from the callers in src/main/java (com/microblink/activity).
package sdk.core.res;

import com.cydaza.rider.R;

public final class Layouts {

    public static final int mb_activity_document_verification = R.layout.mb_activity_document_verification;
    public static final int mb_activity_scan = R.layout.mb_activity_scan;

    private Layouts() {
    }
}
