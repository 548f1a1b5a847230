/*
 * Accepts an access point's BSSID only if it is non-null, passes a pattern check and is not too
 * regular. After separators are dropped, its hex digits must take at least three distinct values,
 * and so must the differences between neighbouring digits.
 */
package com.alvotia.internal;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.ranges.RangesKt;
import kotlin.text.Regex;

public final class MacAddressValidator {

  public static boolean isValidMacAddress(AccessPoint accessPoint) {
    String bssId = accessPoint.getBssid();

    if (bssId == null) {
      return false;
    } else if (!new Regex("").matches(bssId)) {
      return false;
    }
    // Colons and dashes are removed, and Character.digit then maps each remaining character to a
    // value from 0 to 15, or to -1 if it is not a hex digit.
    char[] chars = accessPoint.getBssid().toCharArray();
    ArrayList<Character> list = new ArrayList<>();
    for (char c : chars) {
      if (c != ':' && c != '-') {
        list.add(c);
      }
    }
    Collection<Integer> collection = new ArrayList<>(
        CollectionsKt.collectionSizeOrDefault(list, 10));
    for (char c : list) {
      collection.add(Character.digit(c, 16));
    }
    int[] anyArray = CollectionsKt.toIntArray(collection);
    // Three distinct digits imply at least three digits, so the difference array below has at
    // least two entries.
    if (ArraysKt.toSet(anyArray).size() < 3) {
      return false;
    } else {
      // Differences between neighbouring hex digits
      int[] diffArray = new int[anyArray.length - 1];
      Iterator<Integer> iterator = RangesKt.until(1,
          anyArray.length).iterator();
      while (iterator.hasNext()) {
        int i = ((IntIterator) iterator).nextInt();
        diffArray[i - 1] = anyArray[i] - anyArray[i - 1];
      }
      // Example: the digits 0,0,1,1,2,2 have three distinct values, but their differences are only
      // 0 and 1, so the result is false.
      return ArraysKt.toSet(diffArray).size() >= 3;
    }

  }
}
