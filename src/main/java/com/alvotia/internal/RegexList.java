/*
 * Compiles a set of pattern strings into Kotlin Regex objects in the set's iteration order.
 * Patterns that compile are kept and the rest are left out.
 */
package com.alvotia.internal;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;

import kotlin.text.Regex;

public final class RegexList {
    public RegexList(Set<String> set) {
        ArrayList arrayList = new ArrayList();
        Iterator it = set.iterator();
        while (it.hasNext()) {
            String str = (String) it.next();
            Object regexObject2 = null;
            try {
                // Any throwable from compiling, such as a PatternSyntaxException, only drops that
                // pattern and never fails the constructor.
                regexObject2 = new Regex(str);
            } catch (Throwable e) {
                // Patterns that fail to compile are skipped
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
