/*
 * Serializes a ListFlagHolder into a JSONObject. Each field is written only when its value is
 * non-null, so missing values are left out rather than written as JSON null.
 */
package com.alvotia.internal;

import java.nio.charset.Charset;

import kotlin.text.Charsets;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class RequestJsonMapper {

    /**
     * Set once in the static block, used as the key for the items array.
     */
    public static final String KEY_ITEMS;

    /**
     * Set once in the static block, used as the key for the boolean flag.
     */
    public static final String KEY_FLAG;

    // Cada clave se descifra al cargar la clase a partir de los 32 primeros bytes de su arreglo.
    static {
        byte[] itemsKeyData = {};
        // Fresh key material is fetched for each constant and wiped right after its decryption.
        SecretBytes itemsKeyMaterial = KeyProvider.obtain();
        // Bytes 0 to 15 serve as the IV and bytes 16 to 31 as the ciphertext. Any bytes past 32
        // are ignored.
        byte[] itemsIv = java.util.Arrays.copyOfRange(itemsKeyData, 0, 16);
        byte[] itemsCipherText = java.util.Arrays.copyOfRange(itemsKeyData, 16, 32);
        byte[] itemsPlainText = new CipherEngine(itemsKeyMaterial.bytes, itemsIv, null).decrypt(itemsCipherText);
        // Wiped before the plaintext is turned into a String, so key material is not kept past
        // decryption.
        itemsKeyMaterial.wipe();
        Charset charset = Charsets.UTF_8;
        // Decoded as UTF-8, then trimmed of surrounding whitespace.
        KEY_ITEMS = kotlin.text.StringsKt.trim((CharSequence) new String(itemsPlainText, charset)).toString();

        byte[] flagKeyData = {};
        SecretBytes flagKeyMaterial = KeyProvider.obtain();
        byte[] flagIv = java.util.Arrays.copyOfRange(flagKeyData, 0, 16);
        byte[] flagCipherText = java.util.Arrays.copyOfRange(flagKeyData, 16, 32);
        byte[] flagPlainText = new CipherEngine(flagKeyMaterial.bytes, flagIv, null).decrypt(flagCipherText);
        flagKeyMaterial.wipe();
        KEY_FLAG = kotlin.text.StringsKt.trim((CharSequence) new String(flagPlainText, charset)).toString();
    }

    /**
     * A JSONException from any put propagates to the caller, and no partial object is returned.
     */
    public static JSONObject toJson(ListFlagHolder holder) throws JSONException {
        final JSONObject jsonObject = new JSONObject();

        // A null item list omits the items key. An empty list writes an empty array.
        if (holder.getItems() != null) {
            final JSONArray keysArray = new JSONArray();

            for (ProfileRecord item : holder.getItems()) {
                final JSONObject itemObject = new JSONObject();

                // Boxed numbers and booleans are unboxed only after the null check, so absent
                // values are skipped and never unboxed.
                if (item.getCode() != null) {
                    itemObject.put(ExtraKeys.key1, item.getCode().intValue());
                }

                if (item.getLabel() != null) {
                    itemObject.put(ExtraKeys.key2, item.getLabel());
                }

                if (item.getFlagA() != null) {
                    itemObject.put(ExtraKeys.key3, item.getFlagA().booleanValue());
                }

                if (item.getFlagB() != null) {
                    itemObject.put(ExtraKeys.key4, item.getFlagB().booleanValue());
                }

                if (item.getFlagC() != null) {
                    itemObject.put(ExtraKeys.key5, item.getFlagC().booleanValue());
                }

                if (item.getFlagD() != null) {
                    itemObject.put(ExtraKeys.key6, item.getFlagD().booleanValue());
                }

                if (item.getFlagE() != null) {
                    itemObject.put(ExtraKeys.key7, item.getFlagE().booleanValue());
                }

                if (item.getFlagF() != null) {
                    itemObject.put(ExtraKeys.key8, item.getFlagF().booleanValue());
                }

                if (item.getFlagG() != null) {
                    itemObject.put(ExtraKeys.key9, item.getFlagG().booleanValue());
                }

                if (item.getFlagH() != null) {
                    itemObject.put(ExtraKeys.key10, item.getFlagH().booleanValue());
                }

                if (item.getFlagI() != null) {
                    itemObject.put(ExtraKeys.key11, item.getFlagI().booleanValue());
                }

                // Tags are written in iteration order, as an array of strings.
                if (item.getTags() != null) {
                    final JSONArray typeCodesArray = new JSONArray();

                    for (String value : item.getTags()) {
                        typeCodesArray.put(value);
                    }

                    itemObject.put(
                            ExtraKeys.key12,
                            typeCodesArray
                    );
                }

                if (item.getCountA() != null) {
                    itemObject.put(ExtraKeys.key13, item.getCountA().intValue());
                }

                if (item.getTextA() != null) {
                    itemObject.put(ExtraKeys.key14, item.getTextA());
                }

                if (item.getTextB() != null) {
                    itemObject.put(ExtraKeys.key15, item.getTextB());
                }

                if (item.getCountB() != null) {
                    itemObject.put(ExtraKeys.key16, item.getCountB().intValue());
                }

                if (item.getCountC() != null) {
                    itemObject.put(ExtraKeys.key17, item.getCountC().intValue());
                }

                if (item.getCountD() != null) {
                    itemObject.put(ExtraKeys.key18, item.getCountD().intValue());
                }

                // The timestamp is written as a long, while the other numeric fields are written
                // as int.
                if (item.getTimestamp() != null) {
                    itemObject.put(ExtraKeys.key19, item.getTimestamp().longValue());
                }

                if (item.getTextC() != null) {
                    itemObject.put(ExtraKeys.key20, item.getTextC());
                }

                // Items keep their list order in the output array.
                keysArray.put(itemObject);
            }

            jsonObject.put(KEY_ITEMS, keysArray);
        }

        // A null flag omits the key instead of writing false.
        if (holder.getFlag() != null) {
            jsonObject.put(KEY_FLAG, holder.getFlag().booleanValue());
        }

        return jsonObject;
    }
}
