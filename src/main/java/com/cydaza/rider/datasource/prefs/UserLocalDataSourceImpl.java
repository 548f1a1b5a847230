/*
 * Keeps user session data in one private SharedPreferences file. The active auth token and the
 * push token are plain strings, the stored users' auth tokens form a JSON array string, and the
 * active user is JSON from ActiveUserEntityMapper. The token list is always rewritten whole: the
 * key is cleared, then written again only if tokens remain. Writes use commit(), which blocks
 * until saved, except saveActiveUser, which uses apply().
 */
package com.cydaza.rider.datasource.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.cydaza.rider.datasource.entity.mapper.ActiveUserEntityMapper;
import com.cydaza.rider.domain.LoggedUser;
import com.cydaza.rider.domain.logeduser.LoggedUserCollection;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class UserLocalDataSourceImpl implements UserLocalDataSource {

    private static final String PREFERENCES_FILE = "cydaza_rider";
    private static final String AUTH_TOKENS_ARRAY_NAME = "auth_tokens";
    private static final String ACTIVE_USER = "active_user";

    private Context mContext;
    final SharedPreferences mPreferences;

    public UserLocalDataSourceImpl(final Context context) {
        // Holding the application context keeps this instance from pinning an Activity that might
        // be passed in.
        this.mContext = context.getApplicationContext();
        this.mPreferences = this.mContext.getSharedPreferences(PREFERENCES_FILE, Context.MODE_PRIVATE);
    }

    @Override
    public String getActiveUserAuthToken() {
        // Returns "" rather than null when no token has been saved.
        return this.mPreferences.getString("auth_token", "");
    }

    @Override
    public void saveActiveUserAuthToken(String accessToken) {
        final SharedPreferences.Editor editor = this.mPreferences.edit();
        editor.putString("auth_token", accessToken);
        editor.commit();
    }

    @Override
    public String getGcmToken() {
        return this.mPreferences.getString("C2DM", "");
    }

    @Override
    public void saveGcmToken(String token) {
        final SharedPreferences.Editor editor = this.mPreferences.edit();
        editor.remove("C2DM");
        editor.putString("C2DM", token);
        editor.commit();
    }

    @Override
    public void deleteActiveUserAuthToken() {
        final SharedPreferences.Editor editor = this.mPreferences.edit();
        editor.remove("auth_token");
        editor.commit();
    }

    @Override
    public void deleteLoggedUserToken(String userId) {
        // Removes the first entry equal to the argument, then rewrites the rest. For example,
        // ["a","b"] minus "a" stores ["b"], while ["a"] minus "a" leaves the key absent. Nothing
        // is written when the list is already empty.
        final List<String> loggedUsersTokens = getLoggedUsers();
        if (!loggedUsersTokens.isEmpty()) {
            loggedUsersTokens.remove(userId);
            clearLoggedUsers();
            if (!loggedUsersTokens.isEmpty()) {
                saveAllAuthTokens(loggedUsersTokens);
            }
        }
    }

    @Override
    public List<String> getLoggedUsers() {
        final List<String> users = new ArrayList<>();
        final String usersInfo = this.mPreferences.getString(AUTH_TOKENS_ARRAY_NAME, "NO_DATA");
        // Any value other than the sentinel is parsed. matches treats the sentinel as a regular
        // expression, but it has no special characters, so it only matches that exact text.
        if (!usersInfo.matches("NO_DATA")) {
            try {
                final JSONArray jsonArray = new JSONArray(usersInfo);
                for (int i = 0; i < jsonArray.length(); i++) {
                    users.add(jsonArray.getString(i));
                }
            } catch (JSONException e) {
                // Malformed stored data: keep the tokens read so far
            }
        }
        return users;
    }

    @Override
    public void saveLoggedUsers(LoggedUserCollection loggedUsers) {
        final List<String> tokens = new ArrayList<>();
        // Only each user's auth token is kept, so any other user data passed here is not stored.
        for (LoggedUser user : loggedUsers) {
            tokens.add(user.getAuthToken());
        }
        // An empty collection leaves the key removed rather than storing an empty array.
        clearLoggedUsers();
        if (!tokens.isEmpty()) {
            saveAllAuthTokens(tokens);
        }
    }

    @Override
    public void deleteLoggedUsers() {
        final SharedPreferences.Editor editor = this.mPreferences.edit();
        editor.remove(AUTH_TOKENS_ARRAY_NAME);
        editor.commit();
    }

    @Override
    public LoggedUser getActiveUser() {
        LoggedUser user = null;
        // Returns null when the key is missing or holds an empty string.
        if (this.mPreferences.contains(ACTIVE_USER)) {
            final String userJson = this.mPreferences.getString(ACTIVE_USER, "");
            if (!TextUtils.isEmpty(userJson)) {
                final ActiveUserEntityMapper entity = new ActiveUserEntityMapper(userJson);
                user = entity.transform();
            }
        }
        return user;
    }

    @Override
    public void saveActiveUser(LoggedUser user) {
        final ActiveUserEntityMapper mapper = new ActiveUserEntityMapper(user);
        final String userJson = mapper.toJsonString();
        final SharedPreferences.Editor editor = this.mPreferences.edit();
        editor.remove(ACTIVE_USER);
        editor.putString(ACTIVE_USER, userJson);
        // Unlike the other writes, apply() saves in the background. A read right after this still
        // sees the new value in memory, but the disk write may not have finished.
        editor.apply();
    }

    private void clearLoggedUsers() {
        final SharedPreferences.Editor editor = this.mPreferences.edit();
        editor.remove(AUTH_TOKENS_ARRAY_NAME);
        editor.commit();
    }

    public void saveAllAuthTokens(List<String> loggedUsers) {
        final SharedPreferences.Editor editor = this.mPreferences.edit();
        // The list becomes a JSON array string such as ["a","b"], the format that getLoggedUsers
        // parses back.
        final JSONArray array = new JSONArray(loggedUsers);
        editor.remove(AUTH_TOKENS_ARRAY_NAME);
        editor.putString(AUTH_TOKENS_ARRAY_NAME, array.toString());
        editor.commit();
    }
}
