/*
 * Reorders a char array by mask bits: up to four chars whose bit equals value go first, and the
 * rest fill from index 4.
 */
package com.telrofen.welcome_sdk;

public class CharPermuter
{
    public int value1;
    public int value2;

    public static char[] permute(long mask, char[] array, int value)
    {
        int arrayLength = array.length;
        char[] result = new char[arrayLength];
        for (int i = 0, k = 0, l = 4; i < array.length; i++) {
            // Example: "abcdef" with mask 5 and value 1 gives "acefbd", because e and f overflow
            // the full tail into slots 2 and 3.
            if (((mask >>> i & 1L) != value) || (k >= 4)) {
                if (l < arrayLength)
                {
                    result[l] = array[i];
                    l++;
                    continue;
                }
                result[k] = array[i];
            }
            else
            {
                result[k] = array[i];
            }
            k++;
        }
        return result;
    }
}
