/*
 * Classifies a failed voucher request by HTTP status: 404 becomes INVALID_VOUCHER, 422 becomes
 * USED_VOUCHER, and any other status becomes NETWORK, as does a missing error or response. The
 * server's "message" field is kept when it is present and parses; otherwise the message stays
 * null.
 */
package com.cydaza.rider.io.errors;

import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class VoucherError {

    public static enum ErrorType {
        NETWORK,
        INVALID_VOUCHER,
        USED_VOUCHER,
    }

    private ErrorType mErrorType;
    private String mErrorMessage;

    public VoucherError(VolleyError volleyError) {

        if (volleyError != null && volleyError.networkResponse != null) {

            int errorCode = volleyError.networkResponse.statusCode;
            // The body is decoded with the default charset. A parse failure below is only logged
            // and does not stop the status mapping.
            String errorResponse = new String(volleyError.networkResponse.data);

            try {
                JSONObject jsonObject = new JSONObject(errorResponse);
                if (!jsonObject.isNull("message")){
                    mErrorMessage = jsonObject.getString("message");
                }
            }
            catch (JSONException e) {
                Timber.e(e, "Error parsing json response");
            }

            // For example, a 422 response with body {"message":"x"} yields USED_VOUCHER with
            // message x.
            switch (errorCode) {
                case 404:
                    mErrorType = ErrorType.INVALID_VOUCHER;
                    break;

                case 422:
                    mErrorType = ErrorType.USED_VOUCHER;
                    break;

                default:
                    mErrorType = ErrorType.NETWORK;
                    break;
            }
        }
        else {
            mErrorType = ErrorType.NETWORK;
        }
    }

    public ErrorType getErrorType() {
        return mErrorType;
    }

    public String getErrorMessage() {
        return mErrorMessage;
    }
}
