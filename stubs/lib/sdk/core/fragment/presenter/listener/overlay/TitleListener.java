// Stand-in for the OCR SDK's scanning-UI framework (not served): told when the scanning screen's title
// changes. Written from the caller in src/main/java (com/microblink/activity).
package sdk.core.fragment.presenter.listener.overlay;

import androidx.annotation.NonNull;

public interface TitleListener {

    void onTitleChanged(@NonNull String newTitle);
}
