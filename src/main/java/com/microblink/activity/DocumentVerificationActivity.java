package com.microblink.activity;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.microblink.entities.recognizers.RecognizerBundle;

import sdk.core.flow.listener.VerificationResultListener;
import sdk.core.fragment.RecognizerFragment;
import sdk.core.fragment.presenter.ScanPresenter;
import sdk.core.fragment.presenter.listener.overlay.TitleListener;
import sdk.core.fragment.presenter.listener.overlay.TorchListener;
import sdk.core.fragment.presenter.verification.DocumentVerificationPresenter;
import sdk.core.res.Ids;
import sdk.core.res.Layouts;
import sdk.core.res.Strings;
import sdk.core.result.ResultStatus;
import sdk.core.settings.DocumentVerificationSettings;

/**
 * Hosts a RecognizerFragment that gets its ScanPresenter from this activity through
 * PresenterProvider, so the presenter must exist before the fragment asks for it.
 */
public class DocumentVerificationActivity extends Activity implements RecognizerFragment.PresenterProvider {
    public MenuItem torchMenuItem = null;
    public boolean torchOn = false;

    public RecognizerFragment recognizerFragment;

    // presenter and settings objects manage state and application flow
    public DocumentVerificationPresenter presenter;
    public DocumentVerificationSettings settings;
    
    /**
     * Must differ from android.R.id.home, since both ids are matched in the same switch in
     * onOptionsItemSelected.
     */
    private final static int MENU_ITEM_ID_TORCH = 37;
    
    @NonNull
    public VerificationResultListener resultListener = new VerificationResultListener() {
        @Override
        public void onVerificationResult(@NonNull ResultStatus resultCode) {
            // Pausing first keeps further frames from producing another verification result while
            // the activity is finishing.
            recognizerFragment.getScanView().pauseScanning();

            // prepare data intent for Activity result
            Intent dataIntent = new Intent();

            // apply result and finish activity after dispatch
            switch (resultCode) {
                case SUCCESSFUL:
                case PARTIAL:
                    // The intent is handed over here but filled only afterwards, by applyResult
                    // below.
                    setResult(Activity.RESULT_OK, dataIntent);
                    break;
                case UNSUCCESSFUL:
                    // No data intent is passed, so the extras that applyResult writes are not
                    // returned for an unsuccessful result.
                    setResult(Activity.RESULT_CANCELED);
                    break;
            }

            applyResult(dataIntent);
            finish();
        }
    };
    
    @Override
    public void onBackPressed() {
        setResult(RESULT_CANCELED);
        super.onBackPressed();
    }
    
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // get intent that started this activity
        Intent intent = getIntent();

        // create settings object
        settings = new DocumentVerificationSettings(intent);

        // create presenter object
        presenter = new DocumentVerificationPresenter(settings, resultListener);

        // Presenter and listeners are set up before super.onCreate, which may restore the fragment
        // that asks for the presenter.
        ActionBar ab = getActionBar();
        if (ab != null) {
            // the title is shown in the action bar instead
            presenter.setTitleEnabled(false);
        }

        // configure torch listener
        presenter.setTorchListener(new TorchListener() {
            @Override
            public void onTorchStateChanged(boolean torchOn) {
                DocumentVerificationActivity.this.torchOn = torchOn;
                updateTorchIcon(DocumentVerificationActivity.this.torchOn);
            }

            @Override
            public void onTorchAvailabilityChecked(boolean torchAvailable) {
                // The item is only hidden, never shown again. The torch counts as off whether or
                // not it is available.
                if (torchMenuItem != null && !torchAvailable) {
                    torchMenuItem.setVisible(false);
                }
                torchOn = false;
                updateTorchIcon(torchOn);
            }
        });

        // configure custom title listener
        presenter.setTitleListener(new TitleListener() {
            @Override
            public void onTitleChanged(@NonNull String newTitle) {
                ActionBar ab = getActionBar();
                if (ab != null) {
                    ab.setTitle(newTitle);
                }
            }
        });

        // On re-creation this call restores the existing fragment, so the presenter above has to
        // be ready first.
        super.onCreate(savedInstanceState);

        setContentView(Layouts.mb_activity_document_verification);

        ActionBar actionBar = getActionBar();
        if (actionBar != null) {
            // show the back button in the action bar
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // A null state means first creation. Adding a fragment on re-creation would put a second
        // one beside the restored one.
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
    public boolean onCreateOptionsMenu(@Nullable Menu menu) {
        // The id lets onOptionsItemSelected recognise this item. The item is rebuilt whenever the
        // menu is created.
        torchMenuItem = menu.add(0, MENU_ITEM_ID_TORCH, 0, Strings.mb_action_torch);
        torchMenuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);

        // The menu always starts with the off icon.
        updateTorchIcon(false);  // create correct icon for torch option
        return true;
    }
    
    @Override
    public boolean onOptionsItemSelected(@Nullable MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // handle the back button which is added in the action bar
                onBackPressed();
                return true;
            case MENU_ITEM_ID_TORCH:
                // handle the torch button
                presenter.setTorchOn(!torchOn); // set torch state to opposite of current
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
    
    /**
     * Writes the results into the given intent.
     * 
     * @param dataIntent
     *            intent where extras should be put
     */
    public final void applyResult(@NonNull Intent dataIntent) {
        // apply result to intent extras
        RecognizerBundle recognizerBundle = settings.getRecognizerBundle();
        // The recognizer bundle is optional, but the result holder is always written.
        if (recognizerBundle != null) {
            recognizerBundle.saveToIntent(dataIntent);
        }
        presenter.getResultHolder().writeToIntent(dataIntent);
    }
    
    public final void updateTorchIcon(final boolean active) {
        // Torch callbacks can come before the menu exists. They do nothing then, and
        // onCreateOptionsMenu sets the icon later.
        if (torchMenuItem == null) {
            return;
        }
        final int onIcon = settings.getTorchOnIcon();
        final int offIcon = settings.getTorchOffIcon();
        // The icon change is posted to the UI thread, so this method can be called from any
        // thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                torchMenuItem.setIcon(active ? onIcon : offIcon);
            }
        });
    }

    @Override
    @NonNull
    public ScanPresenter getPresenter() {
        return presenter;
    }
}
