package com.alvotia.internal;

import java.util.ArrayList;

import org.json.a_2;

public final class JsonArrayHelper {
    public static int addAndSum(a_2 jsonArray, int index, ArrayList arrayList, int totalBytes, int cachedBytes) {
        arrayList.add(jsonArray.f(index));
        return totalBytes + cachedBytes;
    }
}
