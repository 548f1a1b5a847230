package com.alvotia.internal;

import java.util.Iterator;

import org.json.a_2;
import org.json.b_2;

public final class RequestJsonMapper2 {

    public static final String keyListA = StringDecoder.decodeToString(new byte[] {});
    public static final String keyListB = StringDecoder.decodeToString(new byte[] {});
    public static final String keyListC = StringDecoder.decodeToString(new byte[] {});
    public static final String keyFlag = StringDecoder.decodeToString(new byte[] {});
    public static final String keyListD = StringDecoder.decodeToString(new byte[] {});
    public static final String keyListE = StringDecoder.decodeToString(new byte[] {});
    public static final String keyListF = StringDecoder.decodeToString(new byte[] {});
    public static final String keyItems = StringDecoder.decodeToString(new byte[] {});
    public static final String keyEnabled = StringDecoder.decodeToString(new byte[] {});

    public static b_2 toJson(PolicyLists policyLists) {
        b_2 root = new b_2();

        if (policyLists.hosts != null) {
            a_2 list = new a_2();
            for (String item : policyLists.hosts) {
                list.E(item);
            }
            root.put(keyListA, list);
        }

        if (policyLists.paths != null) {
            a_2 list = new a_2();
            for (String item : policyLists.paths) {
                list.E(item);
            }
            root.put(keyListB, list);
        }

        if (policyLists.headers != null) {
            a_2 list = new a_2();
            for (String item : policyLists.headers) {
                list.E(item);
            }
            root.put(keyListC, list);
        }

        Boolean flag = policyLists.enabled;
        if (flag != null) {
            root.put(keyFlag, flag.booleanValue());
        }

        if (policyLists.cookies != null) {
            a_2 list = new a_2();
            for (String item : policyLists.cookies) {
                list.E(item);
            }
            root.put(keyListD, list);
        }

        if (policyLists.tags != null) {
            a_2 list = new a_2();
            for (String item : policyLists.tags) {
                list.E(item);
            }
            root.put(keyListE, list);
        }

        if (policyLists.labels != null) {
            a_2 list = new a_2();
            for (String item : policyLists.labels) {
                list.E(item);
            }
            root.put(keyListF, list);
        }

        if (policyLists.rules != null) {
            a_2 list = new a_2();
            for (SessionInfo entry : policyLists.rules) {
                b_2 entryJson = new b_2();
                String key = entry.key;
                if (key != null) {
                    entryJson.put(SessionInfoKeys.key, key);
                }
                String value = entry.value;
                if (value != null) {
                    entryJson.put(SessionInfoKeys.value, value);
                }
                Boolean entryFlag = entry.flag;
                if (entryFlag != null) {
                    entryJson.put(SessionInfoKeys.flag, entryFlag.booleanValue());
                }
                list.E(entryJson);
            }
            root.put(keyItems, list);
        }

        Boolean verified = policyLists.verified;
        if (verified != null) {
            root.put(keyEnabled, verified.booleanValue());
        }

        return root;
    }
}
