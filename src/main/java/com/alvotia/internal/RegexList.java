package com.alvotia.internal;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.text.Regex;

public final class RegexList {
    public RegexList(Set<String> set) {
        ArrayList arrayList = new ArrayList();
        Iterator it = set.iterator();
        while (it.hasNext()) {
            String str = (String) it.next();
            Object regexObject2 = null;
            try {
                Result.Companion companion = Result.Companion;
                regexObject2 = Result.b(new Regex(str));
            } catch (Throwable e) {
                Result.Companion companion2 = Result.Companion;
                regexObject2 = Result.b(ResultKt.createFailure(e));
            }
            // Patterns that fail to compile are skipped
            if (Result.g(regexObject2)) {
                regexObject2 = null;
            }
            Regex regexObject3 = (Regex) regexObject2;
            if (regexObject3 != null) {
                arrayList.add(regexObject3);
            }
        }
        this.compiledPatterns = arrayList;
    }

    public final ArrayList compiledPatterns;
}
