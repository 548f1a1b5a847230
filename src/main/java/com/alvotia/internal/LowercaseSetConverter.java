/*
 * Lowercases every string in a set with Locale.ROOT, so results do not depend on the device
 * locale. Strings differing only by case merge, e.g. {"A","a"} gives {"a"}.
 */
package com.alvotia.internal;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Locale;
import java.util.Set;

import kotlin.collections.CollectionsKt;

public final class LowercaseSetConverter {
   public static final Set<String> toLowerCaseSet(Set<String> set) {
      Collection<String> lowered = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(set, 10));
      Iterator<String> iterator = set.iterator();

      while (iterator.hasNext()) {
         lowered.add(iterator.next().toLowerCase(Locale.ROOT));
      }

      return CollectionsKt.toSet(lowered);
   }
}
