package com.alvotia.internal;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ConfigJsonWriter {

    public static JSONObject toJson(SignalBundle config) throws JSONException {
        JSONObject obj = new JSONObject();
        String primary   = config.getTitle();
        if (primary != null) {
            obj.put(nameKey, primary);
        }
        if (config.getTags() != null) {
            JSONArray arr = new JSONArray();
            for (String v : config.getTags()) arr.put(v);
            obj.put(listKey, arr);
        }
        String value = config.getLabel();
        if (value != null) {
            obj.put(stringKey, value);
        }
        if (config.getLocation() != null) {
            String _nested   = nestedKey;
            String _first    = NestedJsonKeys.firstKey;
            String _second   = NestedJsonKeys.secondKey;
            String _third    = NestedJsonKeys.thirdKey;
            String _fourth   = NestedJsonKeys.fourthKey;
            PlaceKey nk = config.getLocation();
            JSONObject nested = new JSONObject();
            if (nk.getKeys() != null) {
                JSONArray nArr = new JSONArray();
                for (String v : nk.getKeys()) nArr.put(v);
                nested.put(_first, nArr);
            }
            String nVal = nk.getLabel();
            if (nVal != null)    nested.put(_second, nVal);
            String nLabel = nk.getUrl();
            if (nLabel != null) nested.put(_third,  nLabel);
            Integer nCount = nk.getCode();
            if (nCount != null)    nested.put(_fourth, nCount.intValue());
            obj.put(_nested, nested);
        }
        String _sub2 = subValue2;
        String sv2   = config.getCategory();
        if (sv2 != null) {
            obj.put(_sub2, sv2);
        }
        if (config.getAliases() != null) {
            String _list2 = list2Key;
            JSONArray l2 = new JSONArray();
            for (String v : config.getAliases()) l2.put(v);
            obj.put(_list2, l2);
        }
        Integer numValue = config.getScore();
        if (numValue != null) {
            obj.put(numKey, numValue.intValue());
        }
        String descValue = config.getSummary();
        if (descValue != null) {
            obj.put(descKey, descValue);
        }
        String tagValue  = config.getHash();
        if (tagValue != null) {
            obj.put(tagKey, tagValue);
        }
        if (config.getItems() != null) {
            String _nl      = nestedListKey;
            String _state    = StringKeys.keyA;
            String _model   = StringKeys.keyB;
            String _count = StringKeys.keyC;
            JSONArray nl = new JSONArray();
            for (NamedStrings ns : config.getItems()) {
                String _ns = StringKeys.keyA;
                JSONObject obj2 = new JSONObject();
                String a = ns.getFirst();
                if (a != null) obj2.put(_state,    a);
                String m = ns.getSecond();
                if (m != null) obj2.put(_model,   m);
                String c = ns.getThird();
                if (c != null) obj2.put(_count, c);
                nl.put(obj2);
            }
            obj.put(_nl, nl);
        }
        Boolean bp1 = config.getEnabled();
        if (bp1 != null) {
            obj.put(bp1Key, bp1.booleanValue());
        }
        Boolean bp2 = config.getVisible();
        if (bp2 != null) {
            obj.put(bp2Key, bp2.booleanValue());
        }
        return obj;
    }

    // -------------------------------------------------------------------------
    // Chaves
    // -------------------------------------------------------------------------

    public static final String nameKey = StringDecoder.decodeToString(new byte[]{});
    public static final String listKey = StringDecoder.decodeToString(new byte[]{});
    public static final String stringKey = StringDecoder.decodeToString(new byte[]{});
    public static final String nestedKey = StringDecoder.decodeToString(new byte[]{});
    public static final String subValue2 = StringDecoder.decodeToString(new byte[]{});
    public static final String list2Key = StringDecoder.decodeToString(new byte[]{});
    public static final String numKey = StringDecoder.decodeToString(new byte[]{});
    public static final String descKey = StringDecoder.decodeToString(new byte[]{});
    public static final String tagKey = StringDecoder.decodeToString(new byte[]{});
    public static final String nestedListKey = StringDecoder.decodeToString(new byte[]{});
    public static final String bp1Key = StringDecoder.decodeToString(new byte[]{});
    public static final String bp2Key = StringDecoder.decodeToString(new byte[]{});
}
