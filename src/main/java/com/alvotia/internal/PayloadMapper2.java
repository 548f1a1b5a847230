package com.alvotia.internal;

import org.json.b_2;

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

    public static b_2 toJsonObject(DeviceDetails model) {
        b_2 obj = new b_2();

        if (model.fieldA != null) obj.put(KEY_A, model.fieldA);
        if (model.countA != null) obj.put(KEY_B, model.countA.intValue());
        if (model.fieldB != null) obj.put(KEY_C, model.fieldB);
        if (model.fieldC != null) obj.put(KEY_D, model.fieldC);
        if (model.fieldD != null) obj.put(KEY_E, model.fieldD);
        if (model.fieldE != null) obj.put(KEY_F, model.fieldE);
        if (model.fieldF != null) obj.put(KEY_G, model.fieldF);
        if (model.fieldG != null) obj.put(KEY_H, model.fieldG);
        if (model.fieldH != null) obj.put(KEY_I, model.fieldH);
        if (model.fieldI != null) obj.put(KEY_J, model.fieldI);
        if (model.fieldJ != null) obj.put(KEY_K, model.fieldJ);
        if (model.fieldK != null) obj.put(KEY_L, model.fieldK);
        if (model.fieldL != null) obj.put(KEY_M, model.fieldL);
        if (model.fieldM != null) obj.put(KEY_N, model.fieldM);
        if (model.fieldN != null) obj.put(KEY_O, model.fieldN);
        if (model.fieldO != null) obj.put(KEY_P, model.fieldO);
        if (model.fieldP != null) obj.put(KEY_Q, model.fieldP);
        if (model.fieldQ != null) obj.put(KEY_R, model.fieldQ);
        if (model.fieldR != null) obj.put(KEY_S, model.fieldR);
        if (model.fieldS != null) obj.put(KEY_T, model.fieldS);
        if (model.fieldT != null) obj.put(KEY_U, model.fieldT);

        return obj;
    }
}
