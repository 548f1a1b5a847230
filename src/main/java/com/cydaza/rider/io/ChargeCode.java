/*
 * Holds a charge code with the id kept by Model, built either from two plain strings or from a
 * JSON object; Gson can also fill the code from the "code" key through the field annotation.
 */
package com.cydaza.rider.io;

import com.google.gson.annotations.SerializedName;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class ChargeCode extends Model
{
    @SerializedName("code")
    private String mCode;

    private static final String TAG = "ChargeCode";

    public ChargeCode(String id, String code)
    {
        super(id);
        this.mCode = code;
    }

    public ChargeCode(JSONObject jsonChargeCode)
    {
        // Each key is read only when present and not JSON null, in its own try, so a missing or
        // bad "_id" still lets "code" be read; failures are only logged and leave the field null.
        if (!jsonChargeCode.isNull("_id"))
        {
            try
            {
                this.setId(jsonChargeCode.getString("_id"));
            }
            catch (JSONException e)
            {
                Timber.e(e, "Error parsing json id: ");
            }
        }

        if (!jsonChargeCode.isNull("code"))
        {
            try
            {
                this.mCode = jsonChargeCode.getString("code");
            }
            catch (JSONException e)
            {
                Timber.e(e, "Error parsing json code: ");
            }
        }

    }

    public String getCode()
    {
        return mCode;
    }
}
