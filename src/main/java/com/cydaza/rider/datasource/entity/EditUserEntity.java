/*
 * Holds the values of a user-profile edit and turns them into a JSON object for a request body.
 */
package com.cydaza.rider.datasource.entity;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class EditUserEntity {
  private String mName;
  private String mSurname;
  private String mEmail;
  private String mMobileCode;
  private String mMobileNumber;
  private String mCountry;

  public EditUserEntity(String name, String surname, String email, String mobileCode, String mobileNumber, String cydazaCountry) {
    mName = name;
    mSurname = surname;
    mEmail = email;
    mMobileCode = mobileCode;
    mMobileNumber = mobileNumber;
    mCountry = cydazaCountry;
  }

  /**
   * Fields that are null or zero-length (TextUtils.isEmpty) are left out, so the object carries
   * only what was filled in. For example, with only email and country set, the result has just the
   * "email" and "country" keys. The mobile keys are written as mobile_cc and mobile_num, not under
   * the field names.
   */
  public JSONObject asJson() {
    JSONObject payload = new JSONObject();

    try {
      if (!TextUtils.isEmpty(mName)) {
        payload.put("name", mName);
      }
      if (!TextUtils.isEmpty(mSurname)) {
        payload.put("surname", mSurname);
      }
      if (!TextUtils.isEmpty(mEmail)) {
        payload.put("email", mEmail);
      }
      if (!TextUtils.isEmpty(mMobileCode)) {
        payload.put("mobile_cc", mMobileCode);
      }
      if (!TextUtils.isEmpty(mMobileNumber)) {
        payload.put("mobile_num", mMobileNumber);
      }
      if (!TextUtils.isEmpty(mCountry)) {
        payload.put("country", mCountry);
      }
    } catch (JSONException e) {
      // On failure the keys added so far are kept, and the partial object is still returned.
      Timber.e(e, "Error parsing json");
    }

    return payload;
  }
}
