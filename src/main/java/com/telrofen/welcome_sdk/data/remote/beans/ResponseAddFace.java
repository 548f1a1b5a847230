package com.telrofen.welcome_sdk.data.remote.beans;

import androidx.annotation.Keep;

import com.telrofen.welcome_sdk.commons.utils.ErrorUtils;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The server's checks of an uploaded selfie: its recognition score (-1 when none was given) and
 * what it found on the face (lenses, a mask, closed eyes, a spoof). A failed upload is held as a
 * response with the error and its error code.
 */
@Keep
public class ResponseAddFace {
    private double score = -1;
    private boolean lenses;
    private boolean faceMask;
    private boolean closedEyes;
    private boolean spoof;
    private int errorCode;
    private Throwable error;

    public ResponseAddFace() {
    }

    public ResponseAddFace(Throwable error) {
        this.error = error;
        this.errorCode = ErrorUtils.getErrorCode(error);
    }

    public static ResponseAddFace parse(ResponseBody responseBody) throws IOException, JSONException {
        JSONObject json = new JSONObject(responseBody.string());
        ResponseAddFace face = new ResponseAddFace();
        face.score = json.optDouble("confidence", -1);
        face.lenses = json.optBoolean("hasLenses", false);
        face.faceMask = json.optBoolean("hasFaceMask", false);
        face.closedEyes = json.optBoolean("hasClosedEyes", false);
        face.spoof = json.optBoolean("spoof", false);
        return face;
    }

    /** The selector is first + second: 1 reads whether the eyes of the face in args[0] are closed. */
    public static Object dispatch(Object[] args, int first, int second, int seed) {
        ResponseAddFace face = (ResponseAddFace) args[0];
        switch (first + second) {
            case 1:
                return face.closedEyes;
            default:
                return null;
        }
    }

    public double getScore() {
        return score;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public boolean hasLenses() {
        return lenses;
    }

    public boolean hasFaceMask() {
        return faceMask;
    }

    public boolean isSpoof() {
        return spoof;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public Throwable getError() {
        return error;
    }
}
