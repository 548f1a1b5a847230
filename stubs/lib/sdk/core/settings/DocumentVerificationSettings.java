// Stand-in for the OCR SDK's scanning-UI framework (not served): the settings of the document verification
// screen, read from the Intent that starts it (the recognizers, and the torch icons, 0 for none). Written from
// the caller in src/main/java (com/microblink/activity/DocumentVerificationActivity).
package sdk.core.settings;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.microblink.entities.recognizers.RecognizerBundle;

public class DocumentVerificationSettings {

    public static final String EXTRA_TORCH_ON_ICON = "sdk.core.settings.torchOnIcon";
    public static final String EXTRA_TORCH_OFF_ICON = "sdk.core.settings.torchOffIcon";

    @Nullable
    private final RecognizerBundle recognizerBundle;
    private final int torchOnIcon;
    private final int torchOffIcon;

    public DocumentVerificationSettings(@NonNull Intent intent) {
        recognizerBundle = RecognizerBundle.loadFromIntent(intent);
        torchOnIcon = intent.getIntExtra(EXTRA_TORCH_ON_ICON, 0);
        torchOffIcon = intent.getIntExtra(EXTRA_TORCH_OFF_ICON, 0);
    }

    @Nullable
    public RecognizerBundle getRecognizerBundle() {
        return recognizerBundle;
    }

    public int getTorchOnIcon() {
        return torchOnIcon;
    }

    public int getTorchOffIcon() {
        return torchOffIcon;
    }
}
