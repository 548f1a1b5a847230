/*
 * Saves and loads StoredUserModel records as JSON strings in a private SharedPreferences file,
 * keyed by each user's id. put serializes a record with Gson, and getStoredUser parses the stored
 * string back.
 */
package com.cydaza.rider.websocketservice.datastore;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;

import com.cydaza.rider.websocketservice.model.StoredUserModel;
import com.google.gson.Gson;

public class UserDataStore {

    private static final String FILE_NAME = "cydaza-prefs";

    private static final String BLANK_STRING = "";

    private final SharedPreferences settings;

    public UserDataStore(@NonNull Context context) {
        settings = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public boolean hasDataForUser(String userId) {
        return settings.contains(userId);
    }

    /**
     * Returns null when nothing is stored under userId. It also returns null when userId is the
     * empty string, even if an entry exists under that key.
     */
    public StoredUserModel getStoredUser(String userId) {
        if (hasDataForUser(userId)) {

            String userJson = settings.getString(userId, BLANK_STRING);
            Gson gson = new Gson();
            if (!userId.equals(BLANK_STRING)) {
                return gson.fromJson(userJson, StoredUserModel.class);
            }
        }
        return null;
    }

    public void put(StoredUserModel user) {
        final SharedPreferences.Editor editor = settings.edit();
        Gson gson = new Gson();
        String userString = gson.toJson(user);
        // Writing under an id that already has an entry replaces the earlier record, and commit
        // writes it synchronously.
        editor.putString(user.getUser_id(), userString);
        editor.commit();
    }
}
