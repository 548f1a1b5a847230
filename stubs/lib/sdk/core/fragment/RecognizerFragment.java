// Stand-in for the OCR SDK's scanning-UI framework (not served): the fragment that shows the scanning view for
// the presenter its activity provides. The view is the RecognizerRunnerView stand-in: there is no camera, no
// frame is delivered and nothing is recognised. Written from the callers in src/main/java (com/microblink/activity).
package sdk.core.fragment;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.microblink.view.recognition.RecognizerRunnerView;

import sdk.core.fragment.presenter.ScanPresenter;

public class RecognizerFragment extends Fragment {

    /** The activity that hosts the fragment hands it its presenter. */
    public interface PresenterProvider {

        @NonNull
        ScanPresenter getPresenter();
    }

    @Nullable
    private ScanPresenter presenter;
    @Nullable
    private RecognizerRunnerView scanView;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        presenter = ((PresenterProvider) activity).getPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        scanView = new RecognizerRunnerView(inflater.getContext());
        scanView.create();
        return scanView;
    }

    @Override
    public void onStart() {
        super.onStart();
        scanView.start();
    }

    @Override
    public void onResume() {
        super.onResume();
        scanView.resume();
    }

    @Override
    public void onPause() {
        scanView.pause();
        super.onPause();
    }

    @Override
    public void onStop() {
        scanView.stop();
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        scanView.destroy();
        scanView = null;
        super.onDestroyView();
    }

    @Nullable
    public RecognizerRunnerView getScanView() {
        return scanView;
    }
}
