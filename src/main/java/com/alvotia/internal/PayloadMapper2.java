package com.alvotia.internal;

import org.json.JSONObject;

public final class PayloadMapper2 {
    public static final String KEY_A = StringDecoder.decodeToString(new byte[]{});
    public static final String KEY_B = StringDecoder.decodeToString(new byte[]{});
    public static final String KEY_C = StringDecoder.decodeToString(new byte[]{});
    public static final String KEY_D = StringDecoder.decodeToString(new byte[]{});
    public static final String KEY_E = StringDecoder.decodeToString(new byte[]{});
    public static final String KEY_F = StringDecoder.decodeToString(new byte[]{});
    public static final String KEY_G = StringDecoder.decodeToString(new byte[]{});
    public static final String KEY_H = StringDecoder.decodeToString(new byte[]{});
    public static final String KEY_I = StringDecoder.decodeToString(new byte[]{});
    public static final String KEY_J = StringDecoder.decodeToString(new byte[]{});
    public static final String KEY_K = StringDecoder.decodeToString(new byte[]{});
    public static final String KEY_L = StringDecoder.decodeToString(new byte[]{});
    public static final String KEY_M = StringDecoder.decodeToString(new byte[]{});
    public static final String KEY_N = StringDecoder.decodeToString(new byte[]{});
    public static final String KEY_O = StringDecoder.decodeToString(new byte[]{});
    public static final String KEY_P = StringDecoder.decodeToString(new byte[]{});
    public static final String KEY_Q = StringDecoder.decodeToString(new byte[]{});
    public static final String KEY_R = StringDecoder.decodeToString(new byte[]{});
    public static final String KEY_S = StringDecoder.decodeToString(new byte[]{});
    public static final String KEY_T = StringDecoder.decodeToString(new byte[]{});
    public static final String KEY_U = StringDecoder.decodeToString(new byte[]{});

    public static JSONObject toJsonObject(DeviceDetails model) throws org.json.JSONException {
        JSONObject obj = new JSONObject();

        if (model.getFieldA() != null) obj.put(KEY_A, model.getFieldA());
        if (model.getCountA() != null) obj.put(KEY_B, model.getCountA().intValue());
        if (model.getFieldB() != null) obj.put(KEY_C, model.getFieldB());
        if (model.getFieldC() != null) obj.put(KEY_D, model.getFieldC());
        if (model.getFieldD() != null) obj.put(KEY_E, model.getFieldD());
        if (model.getFieldE() != null) obj.put(KEY_F, model.getFieldE());
        if (model.getFieldF() != null) obj.put(KEY_G, model.getFieldF());
        if (model.getFieldG() != null) obj.put(KEY_H, model.getFieldG());
        if (model.getFieldH() != null) obj.put(KEY_I, model.getFieldH());
        if (model.getFieldI() != null) obj.put(KEY_J, model.getFieldI());
        if (model.getFieldJ() != null) obj.put(KEY_K, model.getFieldJ());
        if (model.getFieldK() != null) obj.put(KEY_L, model.getFieldK());
        if (model.getFieldL() != null) obj.put(KEY_M, model.getFieldL());
        if (model.getFieldM() != null) obj.put(KEY_N, model.getFieldM());
        if (model.getFieldN() != null) obj.put(KEY_O, model.getFieldN());
        if (model.getFieldO() != null) obj.put(KEY_P, model.getFieldO());
        if (model.getFieldP() != null) obj.put(KEY_Q, model.getFieldP());
        if (model.getFieldQ() != null) obj.put(KEY_R, model.getFieldQ());
        if (model.getFieldR() != null) obj.put(KEY_S, model.getFieldR());
        if (model.getFieldS() != null) obj.put(KEY_T, model.getFieldS());
        if (model.getFieldT() != null) obj.put(KEY_U, model.getFieldT());

        return obj;
    }
}
