// Stand-in for the OCR SDK's scanning-UI framework (not served): the settings of the field-by-field scanning
// screen, with the bundle that its read fields go to (none are read here: there is no camera). Written from the
// caller in src/main/java (com/microblink/activity/FieldByFieldScanActivity).
package sdk.core.settings;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;

public class FieldByFieldSettings {

    private final ResultBundle resultBundle = new ResultBundle();

    public FieldByFieldSettings(@NonNull Intent intent) {
    }

    @NonNull
    public ResultBundle getResultBundle() {
        return resultBundle;
    }

    /** The fields read, by name. */
    public static final class ResultBundle {

        public static final String EXTRA_FIELDS = "sdk.core.settings.FieldByFieldSettings.fields";

        private final Bundle fields = new Bundle();

        public void exportToIntent(@NonNull Intent intent) {
            intent.putExtra(EXTRA_FIELDS, fields);
        }
    }
}
