package app.permission;

import androidx.appcompat.app.AlertDialog;

/**
 * A DialogController that does nothing on any event; override only the ones you need.
 */
public abstract class DialogControllerAdapter implements DialogController {

    @Override
    public void onDialogShown(AlertDialog dialog) {
    }

    @Override
    public void onNegativeClick(AlertDialog dialog) {
    }

    @Override
    public void onPositiveClick(AlertDialog dialog) {
    }
}
