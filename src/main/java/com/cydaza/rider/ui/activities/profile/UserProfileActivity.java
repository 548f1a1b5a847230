/*
 * Hosts profile editing, with UserProfileFragment as the base screen and a change-password
 * fragment pushed onto the back stack in the same container. The fragments call back through
 * ProfileFragmentInteraction to open a country-code picker, show alerts and toasts, and move to
 * the password step. The picker's result is passed back to the profile fragment, which is looked
 * up by tag. Both back and the home button leave the password step through showEditProfileStep,
 * which pops the stack and restores the title and menu button.
 */
package com.cydaza.rider.ui.activities.profile;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.MenuItem;
import android.widget.Toast;

import com.cydaza.rider.R;
import com.cydaza.rider.ui.activities.BaseActivity;
import com.cydaza.rider.ui.fragments.profile.ProfileFragmentInteraction;
import com.cydaza.rider.ui.fragments.profile.UserProfileChangePasswordFragment;
import com.cydaza.rider.ui.fragments.profile.UserProfileFragment;
import com.cydaza.rider.ui.views.AlphabetIndexer;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class UserProfileActivity extends BaseActivity implements ProfileFragmentInteraction {
    /**
     * Matches the picker's result in onActivityResult. Any other code or result goes to super.
     */
    private static final int PHONE_PREFIX_REQUEST_CODE = 18;
    private static final String USER_PROFILE_CHANGE_PASSWORD_TAG = "change_password";
    private static final String USER_PROFILE_FRAGMENT_TAG = "user_profile";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_profile_activity);

        UserProfileFragment userProfileFragment;
        // When the activity is already finishing, no fragment is attached and no title is set.
        if (!isFinishing()) {
            // Only on a fresh start. After recreation the FragmentManager restores the tagged
            // fragment, and adding another would duplicate it.
            if (savedInstanceState == null) {
                userProfileFragment = UserProfileFragment.newInstance();
                getSupportFragmentManager()
                        .beginTransaction()
                        .replace(R.id.user_profile_activity_container, userProfileFragment, USER_PROFILE_FRAGMENT_TAG)
                        .commit();
            }
            setActionBarTitle(getString(R.string.edit_user_profile_title));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == PHONE_PREFIX_REQUEST_CODE && resultCode == RESULT_OK) {
            Bundle extras = data.getExtras();
            updatePhonePrefix(extras);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void updatePhonePrefix(@Nullable Bundle extras) {
        // The picker's choice is read from the "name" extra. A missing key, a null value or an
        // absent profile fragment drops the result without notice.
        if (extras != null && extras.containsKey("name")) {
            String country = extras.getString("name");
            UserProfileFragment userProfileFragment = (UserProfileFragment) getSupportFragmentManager()
                    .findFragmentByTag(USER_PROFILE_FRAGMENT_TAG);
            if (userProfileFragment != null && country != null) {
                userProfileFragment.updatePhonePrefix(country);
            }
        }
    }

    @Override
    public void openPhoneCodesActivity(ArrayList<String> phoneCodes) {
        // setClass below retargets this Intent using this activity as the context and returns the
        // same Intent, so mIntent and intent are one object.
        Intent intent = new Intent(getApplicationContext(), AlphabetIndexer.class);
        // The list of phone codes is passed under the "countries" extra key.
        intent.putExtra("countries", phoneCodes);
        Intent mIntent = intent.setClass(this, AlphabetIndexer.class);
        this.startActivityForResult(mIntent, PHONE_PREFIX_REQUEST_CODE);
    }

    @Override
    public void showChangePasswordStep() {
        UserProfileChangePasswordFragment userProfileChangePasswordFragment = (UserProfileChangePasswordFragment) getSupportFragmentManager()
                .findFragmentByTag(USER_PROFILE_CHANGE_PASSWORD_TAG);
        // An existing password fragment is removed, then put back by the replace below under the
        // same tag with a fresh back-stack entry.
        if (userProfileChangePasswordFragment != null) {
            getSupportFragmentManager().beginTransaction().remove(userProfileChangePasswordFragment).commit();
        } else {
            userProfileChangePasswordFragment = UserProfileChangePasswordFragment.newInstance();
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.activity_slide_open_in,
                R.anim.activity_slide_open_out,
                R.anim.activity_slide_close_in,
                R.anim.activity_slide_close_out);
        transaction.replace(R.id.user_profile_activity_container, userProfileChangePasswordFragment,
                USER_PROFILE_CHANGE_PASSWORD_TAG);
        // The back-stack entry lets back and home return to the profile screen through
        // showEditProfileStep.
        transaction.addToBackStack(null);
        transaction.commit();
        setActionBarTitle(getString(R.string.edit_user_change_pwd_title));
        // The menu button stays off during the password step, and showEditProfileStep turns it
        // back on.
        disableMenuButton();
    }

    @Override
    public void showAlertDialog(String title, String message) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        // set title
        alertDialogBuilder.setTitle(title);
        alertDialogBuilder
                .setMessage(message)
                .setCancelable(true)
                .setPositiveButton(getString(R.string.alert_dialog_ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });
        alertDialogBuilder.show();
    }

    @Override
    public void showNetWorkError(String errorMessage) {
        Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void navigateBackOnSuccess() {
        // The password step is popped before the toast, returning to the profile screen.
        showEditProfileStep();
        Toast.makeText(this, getString(R.string.edit_user_profile_change_pwd_success_text), Toast.LENGTH_SHORT).show();
    }

    @Override
    public boolean isNavDrawerClosed() {
        return isDrawerClosed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        // Home returns from the password step only when the stack has an entry. Otherwise the base
        // class handles the item.
        if (item.getItemId() == android.R.id.home && getSupportFragmentManager().getBackStackEntryCount() > 0) {
            showEditProfileStep();
            result = true;
        } else {
            result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    @Override
    public void killPendingTasks() {
    }

    @Override
    public void onBackPressed() {
        // With an entry on the stack, back closes the password step instead of leaving the
        // activity.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            showEditProfileStep();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected List<Object> getModules() {
        List<Object> modules = new LinkedList<>();
        return modules;
    }

    @Override
    public void onUserUpdated() {
        Toast.makeText(this, getString(R.string.edit_user_profile_update_successful_msg), Toast.LENGTH_SHORT).show();
    }

    /**
     * Pops one entry, and popBackStack runs asynchronously. The title and menu button are reset
     * right away without waiting for the pop.
     */
    private void showEditProfileStep() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        fragmentManager.popBackStack();
        setActionBarTitle(getString(R.string.edit_user_profile_title));
        enableMenuButton();
    }
}
