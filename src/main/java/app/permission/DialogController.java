package app.permission;

import androidx.appcompat.app.AlertDialog;

/**
 * Hooks into the permission rationale dialog of a camera fragment: when it is shown, and which
 * button closed it (negative: the rationale was rejected; positive: the permissions are asked
 * for again).
 */
public interface DialogController {

    void onDialogShown(AlertDialog dialog);

    void onNegativeClick(AlertDialog dialog);

    void onPositiveClick(AlertDialog dialog);
}
