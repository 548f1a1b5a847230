package com.cydaza.rider.util;

import android.app.backup.BackupManager;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * Saves a SharedPreferences editor's changes: in the background (apply), and, when asked to back them up,
 * telling the BackupManager that the app's data changed. Get one from
 * {@link PlatformSpecificImplementationFactory#getSharedPreferenceSaver(Context)}.
 */
public class SharedPreferenceSaver {

    protected final Context mContext;

    public SharedPreferenceSaver(Context context) {
        mContext = context;
    }

    public void savePreferences(SharedPreferences.Editor editor, boolean backup) {
        editor.apply();
        if (backup) {
            new BackupManager(mContext).dataChanged();
        }
    }
}
