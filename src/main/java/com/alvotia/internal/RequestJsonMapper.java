package com.alvotia.internal;

import java.nio.charset.Charset;

import kotlin.text.Charsets;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class RequestJsonMapper {

    public static final String KEY_ITEMS;

    public static final String KEY_FLAG;

    // Cada clave se descifra al cargar la clase a partir de los 32 primeros bytes de su arreglo.
    static {
        byte[] itemsKeyData = {};
        KeyMaterial itemsKeyMaterial = KeyMaterialProvider.obtain();
        byte[] itemsIv = java.util.Arrays.copyOfRange(itemsKeyData, 0, 16);
        byte[] itemsCipherText = java.util.Arrays.copyOfRange(itemsKeyData, 16, 32);
        byte[] itemsPlainText = new StringCipher(itemsKeyMaterial.key, itemsIv, null).decrypt(itemsCipherText);
        itemsKeyMaterial.release();
        Charset charset = Charsets.UTF_8;
        KEY_ITEMS = kotlin.text.StringsKt.trim((CharSequence) new String(itemsPlainText, charset)).toString();

        byte[] flagKeyData = {};
        KeyMaterial flagKeyMaterial = KeyMaterialProvider.obtain();
        byte[] flagIv = java.util.Arrays.copyOfRange(flagKeyData, 0, 16);
        byte[] flagCipherText = java.util.Arrays.copyOfRange(flagKeyData, 16, 32);
        byte[] flagPlainText = new StringCipher(flagKeyMaterial.key, flagIv, null).decrypt(flagCipherText);
        flagKeyMaterial.release();
        KEY_FLAG = kotlin.text.StringsKt.trim((CharSequence) new String(flagPlainText, charset)).toString();
    }

    public static JSONObject toJson(ListFlagHolder holder) throws JSONException {
        final JSONObject jsonObject = new JSONObject();

        if (holder.items != null) {
            final JSONArray keysArray = new JSONArray();

            for (ProfileRecord item : holder.items) {
                final JSONObject itemObject = new JSONObject();

                if (item.code != null) {
                    itemObject.put(ExtraKeys.code, item.code.intValue());
                }

                if (item.label != null) {
                    itemObject.put(ExtraKeys.label, item.label);
                }

                if (item.flagA != null) {
                    itemObject.put(ExtraKeys.flagA, item.flagA.booleanValue());
                }

                if (item.flagB != null) {
                    itemObject.put(ExtraKeys.flagB, item.flagB.booleanValue());
                }

                if (item.flagC != null) {
                    itemObject.put(ExtraKeys.flagC, item.flagC.booleanValue());
                }

                if (item.flagD != null) {
                    itemObject.put(ExtraKeys.flagD, item.flagD.booleanValue());
                }

                if (item.flagE != null) {
                    itemObject.put(ExtraKeys.flagE, item.flagE.booleanValue());
                }

                if (item.flagF != null) {
                    itemObject.put(ExtraKeys.flagF, item.flagF.booleanValue());
                }

                if (item.flagG != null) {
                    itemObject.put(ExtraKeys.flagG, item.flagG.booleanValue());
                }

                if (item.flagH != null) {
                    itemObject.put(ExtraKeys.flagH, item.flagH.booleanValue());
                }

                if (item.flagI != null) {
                    itemObject.put(ExtraKeys.flagI, item.flagI.booleanValue());
                }

                if (item.tags != null) {
                    final JSONArray typeCodesArray = new JSONArray();

                    for (String value : item.tags) {
                        typeCodesArray.put(value);
                    }

                    itemObject.put(
                            ExtraKeys.tags,
                            typeCodesArray
                    );
                }

                if (item.countA != null) {
                    itemObject.put(ExtraKeys.countA, item.countA.intValue());
                }

                if (item.textA != null) {
                    itemObject.put(ExtraKeys.textA, item.textA);
                }

                if (item.textB != null) {
                    itemObject.put(ExtraKeys.textB, item.textB);
                }

                if (item.countB != null) {
                    itemObject.put(ExtraKeys.countB, item.countB.intValue());
                }

                if (item.countC != null) {
                    itemObject.put(ExtraKeys.countC, item.countC.intValue());
                }

                if (item.countD != null) {
                    itemObject.put(ExtraKeys.countD, item.countD.intValue());
                }

                if (item.timestamp != null) {
                    itemObject.put(ExtraKeys.timestamp, item.timestamp.longValue());
                }

                if (item.textC != null) {
                    itemObject.put(ExtraKeys.textC, item.textC);
                }

                keysArray.put(itemObject);
            }

            jsonObject.put(KEY_ITEMS, keysArray);
        }

        if (holder.flag != null) {
            jsonObject.put(KEY_FLAG, holder.flag.booleanValue());
        }

        return jsonObject;
    }
}
