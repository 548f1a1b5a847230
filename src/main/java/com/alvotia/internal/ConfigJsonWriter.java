package com.alvotia.internal;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ConfigJsonWriter {

    public static JSONObject toJson(ParsedConfig config) {
        JSONObject obj = new JSONObject();
        String primary   = config.primary;
        if (primary != null) {
            obj.put(nameKey, primary);
        }
        if (config.secondaryValues != null) {
            JSONArray arr = new JSONArray();
            for (String v : config.secondaryValues) arr.put(v);
            obj.put(listKey, arr);
        }
        String value = config.stringValue;
        if (value != null) {
            obj.put(stringKey, value);
        }
        if (config.nestedObject != null) {
            String _nested   = nestedKey;
            String _first    = NestedKeys.firstKey;
            String _second   = NestedKeys.secondKey;
            String _third    = NestedKeys.thirdKey;
            String _fourth   = NestedKeys.fourthKey;
            NestedJsonKeys nk = config.nestedObject;
            JSONObject nested = new JSONObject();
            if (nk.nestedNames != null) {
                JSONArray nArr = new JSONArray();
                for (String v : nk.nestedNames) nArr.put(v);
                nested.put(_first, nArr);
            }
            String nVal = nk.nestedValue;
            if (nVal != null)    nested.put(_second, nVal);
            String nLabel = nk.nestedLabel;
            if (nLabel != null) nested.put(_third,  nLabel);
            Integer nCount = nk.nestedCount;
            if (nCount != null)    nested.put(_fourth, nCount.intValue());
            obj.put(_nested, nested);
        }
        String _sub2 = subValue2;
        String sv2   = config.subValue;
        if (sv2 != null) {
            obj.put(_sub2, sv2);
        }
        if (config.list2 != null) {
            String _list2 = list2Key;
            JSONArray l2 = new JSONArray();
            for (String v : config.list2) l2.put(v);
            obj.put(_list2, l2);
        }
        Integer numValue = config.intValue2;
        if (numValue != null) {
            obj.put(numKey, numValue.intValue());
        }
        String descValue = config.simpleString;
        if (descValue != null) {
            obj.put(descKey, descValue);
        }
        String tagValue  = config.stringList;
        if (tagValue != null) {
            obj.put(tagKey, tagValue);
        }
        if (config.nestedList != null) {
            String _nl      = nestedListKey;
            String _state    = NamedStringsKeys.stateKey;
            String _model   = NamedStringsKeys.modelKey;
            String _count = NamedStringsKeys.recountKey;
            JSONArray nl = new JSONArray();
            for (NamedStrings ns : config.nestedList) {
                String _ns = NamedStringsKeys.stateKey;
                JSONObject obj2 = new JSONObject();
                String a = ns.ipv4;
                if (a != null) obj2.put(_state,    a);
                String m = ns.name;
                if (m != null) obj2.put(_model,   m);
                String c = ns.disabled;
                if (c != null) obj2.put(_count, c);
                nl.put(obj2);
            }
            obj.put(_nl, nl);
        }
        Boolean bp1 = config.boolFlag;
        if (bp1 != null) {
            obj.put(bp1Key, bp1.booleanValue());
        }
        Boolean bp2 = config.boolFlag2;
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
