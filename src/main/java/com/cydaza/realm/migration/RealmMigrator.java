/*
 * Cordova plugin that reads the users stored in a Realm database, returns them to JavaScript and
 * then deletes that Realm. The "migrate" action works on the Cordova thread pool. It opens the
 * Realm at schema version 3 and upgrades older files with UserRealmMigration. It then turns each
 * UserRealm into a MigratedUser and sends them as a JSON array string. Finally it closes and
 * deletes the Realm file.
 */
package com.cydaza.realm.migration;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.cydaza.rider.datasource.cache.models.UserRealm;

import io.realm.DynamicRealm;
import io.realm.FieldAttribute;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmMigration;
import io.realm.RealmObjectSchema;
import io.realm.RealmResults;
import io.realm.RealmSchema;
import io.realm.Sort;

import java.util.ArrayList;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RealmMigrator extends CordovaPlugin {

  private String TAG = RealmMigrator.class.getCanonicalName();

  private Context getApplicationContext() {
    Activity activity = this.cordova.getActivity();
    return activity.getApplicationContext();
  }

  @Override
  public boolean execute(final String action, JSONArray data, final CallbackContext callbackContext) throws JSONException {

    boolean response = false;

    // Only "migrate" is handled; any other action returns false, which Cordova reports as an
    // unknown action.
    if (action.equals("migrate")) {

      response = true;
      // The work runs in the background, so execute returns true before the callback receives its
      // result.
      this.cordova.getThreadPool().execute(new Runnable() {
        @Override
        public void run() {

          Context context = getApplicationContext();

          try {
            Realm.init(context);
            RealmConfiguration config = new RealmConfiguration.Builder()
                    .schemaVersion(3)
                    .migration(new UserRealmMigration())
                    .build();
            Realm myDb = Realm.getInstance(config);

            retrieveUsersStoredOnTheRealmObject(myDb, callbackContext);

            // The Realm must be closed before its file can be deleted.
            myDb.close();
            // Deletion runs only after the users were sent; an exception at any earlier step jumps
            // to the catch, reports an error and leaves the file in place.
            Realm.deleteRealm(config);
            // Get rid of the previous Realm storage.

          } catch (Exception e) {
            Log.e(TAG, "Could not get the REALM object");
            callbackContext.error("Could not get the REALM object");
          }
        }
      });
    }
    return response;
  }

  private void retrieveUsersStoredOnTheRealmObject(Realm realm, CallbackContext callbackContext) {
    if (realm != null) {

      // Sorting isActive descending puts users whose isActive is true ahead of the rest.
      RealmResults<UserRealm> storedUsers =
              realm
                      .where(UserRealm.class)
                      .sort("isActive", Sort.DESCENDING).findAll();// Put the active user as the first

      // An empty store still counts as success and sends "[]", not an error.
      if (storedUsers != null && storedUsers.size() > 0) {
        Log.i(TAG, "My realm for a penny");

        ArrayList<MigratedUser> loggedInUsers = new ArrayList<MigratedUser>();

        for (UserRealm user : storedUsers) {
          Log.i(TAG, "Auth user found");

          MigratedUser migratedUser = new MigratedUser();
          migratedUser.setName(user.getName());
          migratedUser.setSurname(user.getSurname());
          // The full name is the name and surname joined by one space, e.g. "Ana" and "Ruiz" give
          // "Ana Ruiz".
          migratedUser.setFullName(migratedUser.getName() + " " + migratedUser.getSurname());
          migratedUser.setEmail(user.getEmail());
          migratedUser.setAvatarURL(user.getAvatarUrl());
          migratedUser.setAuthToken(user.getAuthToken());
          loggedInUsers.add(migratedUser);
        }

        callbackContext.success(buildLoggedInUsersJSONObject(loggedInUsers));

      } else {
        Log.i(TAG, "Empty realm");
        // An empty array is sent anyway so the results can be checked on the JS side
        callbackContext.success(buildLoggedInUsersJSONObject(new ArrayList<MigratedUser>()));
      }
    } else {
      Log.e(TAG, "Null realm");
      callbackContext.error("Null realm");
    }

  }

  /**
   * Returns the JSON text of an array, one object per user with snake_case keys, in the order of
   * the list. If a put throws, the error is logged and the object is still added with the keys set
   * so far.
   */
  private String buildLoggedInUsersJSONObject(ArrayList<MigratedUser> loggedInUsers) {
    JSONArray loggedUsersArray = new JSONArray();
    JSONObject loggedUsersObject = new JSONObject();

    for (MigratedUser user : loggedInUsers) {

      JSONObject currentUserJsonObject = new JSONObject();

      try {
        currentUserJsonObject.put("name", user.getName());
        currentUserJsonObject.put("surname", user.getSurname());
        currentUserJsonObject.put("full_name", user.getFullName());
        currentUserJsonObject.put("email", user.getEmail());
        currentUserJsonObject.put("avatar_url", user.getAvatarURL());
        currentUserJsonObject.put("auth_token", user.getAuthToken());
      } catch (Exception e) {
        Log.e(TAG, "Error building the JSON element");
      }

      loggedUsersArray.put(currentUserJsonObject);

    }
    Log.i(TAG, "Output JSON with " + loggedUsersArray.length() + " users");
    return loggedUsersArray.toString();
  }

  /**
   * Each step checks oldVersion and then raises it, so one call climbs through every later step.
   * For example, a version 0 file gains LoyaltyProgramRealm and the selectedLoyaltyProgramId list,
   * then isFromCompany, then marketingNotifications. newVersion is not read.
   */
  private class UserRealmMigration implements RealmMigration {
    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
      // DynamicRealm exposes an editable schema
      RealmSchema schema = realm.getSchema();
      // Migrate to version 1: Add LoyaltyProgramRealm id, name and number fields
      if (oldVersion == 0) {
        // The list field on UserRealm is added only when the LoyaltyProgramRealm class had to be
        // created in this step.
        if (!schema.contains("LoyaltyProgramRealm")) {
          RealmObjectSchema loyaltyProgramSchema = schema.create("LoyaltyProgramRealm");
          loyaltyProgramSchema.addField("id", String.class, FieldAttribute.REQUIRED);
          loyaltyProgramSchema.addField("name", String.class, FieldAttribute.REQUIRED);
          loyaltyProgramSchema.addField("number", String.class, FieldAttribute.REQUIRED);
          // Adding the new field selectedLoyaltyProgramId
          schema.get("UserRealm").addRealmListField("selectedLoyaltyProgramId", loyaltyProgramSchema);
        }
        oldVersion++;
      }
      if (oldVersion == 1) {
        RealmObjectSchema person = schema.get("UserRealm");
        // The hasField checks skip a field that already exists, so a step does not fail on a
        // schema that already has it.
        if (!person.hasField("isFromCompany")) {
          person.addField("isFromCompany", Boolean.class, FieldAttribute.REQUIRED);
        }
        oldVersion++;
      }
      if (oldVersion == 2) {
        RealmObjectSchema person = schema.get("UserRealm");
        if (!person.hasField("marketingNotifications")) {
          person.addField("marketingNotifications", Boolean.class, FieldAttribute.REQUIRED);
        }
      }
    }
  }

  /**
   * Holds one user's values for the JSON output. Each field starts as an empty string but takes
   * whatever the setters are given, including null.
   */
  private class MigratedUser {
    String name = "";
    String surname = "";
    String fullName = "";
    String email = "";
    String avatarURL = "";
    String authToken = "";

    public MigratedUser() {

    }

    public String getEmail() {
      return this.email;
    }

    public void setEmail(String email) {
      this.email = email;
    }

    public String getName() {
      return this.name;
    }

    public void setName(String name) {
      this.name = name;
    }

    public String getSurname() {
      return this.surname;
    }

    public void setSurname(String surname) {
      this.surname = surname;
    }

    public String getFullName() {
      return this.fullName;
    }

    public void setFullName(String fullName) {
      this.fullName = fullName;
    }

    public String getAvatarURL() {
      return this.avatarURL;
    }

    public void setAvatarURL(String avatarURL) {
      this.avatarURL = avatarURL;
    }

    public String getAuthToken() {
      return this.authToken;
    }

    public void setAuthToken(String authToken) {
      this.authToken = authToken;
    }

  }
}
