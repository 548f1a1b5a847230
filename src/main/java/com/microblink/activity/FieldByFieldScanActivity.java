package com.microblink.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import sdk.core.fragment.RecognizerFragment;
import sdk.core.fragment.presenter.FieldByFieldPresenter;
import sdk.core.fragment.presenter.ScanPresenter;
import sdk.core.fragment.presenter.listener.ScanResultListener;
import sdk.core.res.Ids;
import sdk.core.res.Layouts;
import sdk.core.result.ResultStatus;
import sdk.core.settings.FieldByFieldSettings;

/**
 * Scan activity that is itself the ScanResultListener given to its presenter, so results arrive in
 * onScanResult.
 */
public final class FieldByFieldScanActivity extends Activity implements RecognizerFragment.PresenterProvider, ScanResultListener {

    public RecognizerFragment recognizerFragment;

    public FieldByFieldPresenter presenter;
    public FieldByFieldSettings settings;

    @NonNull
    @Override
    public final ScanPresenter getPresenter() {
        return presenter;
    }

    @Override
    public final void onBackPressed() {
        // Back navigation returns a cancelled result with no data.
        setResult(RESULT_CANCELED, null);
        super.onBackPressed();
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        // get intent that started this activity
        Intent intent = getIntent();

        // create settings object
        settings = new FieldByFieldSettings(intent);

        presenter = new FieldByFieldPresenter(settings, this);

        // The presenter is created first because super.onCreate may restore the fragment, which
        // asks for it through getPresenter.
        super.onCreate(savedInstanceState);

        setContentView(Layouts.mb_activity_scan);

        if (savedInstanceState == null) {
            // construct the recognizer fragment
            recognizerFragment = new RecognizerFragment();

            // first Activity creation - add fragment to empty view container programmatically

            android.app.FragmentManager fragmentManager = getFragmentManager();
            android.app.FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(Ids.recognizer_runner_view_container, recognizerFragment);
            fragmentTransaction.commit();
        } else {
            // Second or later creation of activity - FragmentManager will restore existing fragments.
            // We can obtain reference to fragment using findFragmentById method
            recognizerFragment = (RecognizerFragment) getFragmentManager().findFragmentById(Ids.recognizer_runner_view_container);
        }
    }

    @Override
    public final void onScanResult(@NonNull ResultStatus resultCode) {
        // Stops scanning so no further result can arrive while finishing.
        recognizerFragment.getScanView().pauseScanning();

        // prepare data intent for Activity result
        Intent dataIntent = new Intent();

        // apply result and finish activity after dispatch
        switch (resultCode) {
            case SUCCESSFUL:
            case PARTIAL:
                setResult(Activity.RESULT_OK, dataIntent);
                break;
            case UNSUCCESSFUL:
                setResult(Activity.RESULT_CANCELED);
                break;
        }

        // Extras are written after setResult into the same intent. For UNSUCCESSFUL no intent was
        // passed, so they are not returned.
        settings.getResultBundle().exportToIntent(dataIntent);

        finish();
    }
}
