/*
 * Holds three public ints plus two static helpers: a round function over four 256-entry tables,
 * and in-place array reversal.
 */
package com.telrofen.welcome_sdk;

public class GlareThresholdHolder {
    public int first;
    public int second;
    public int third;

    // Round function combining one entry from each of the four substitution boxes
    public static int mix(int input) {
        int[][] boxes = SubstitutionBoxes.Initial.boxes;
        // Each table is indexed by one input byte, top byte into boxes[0]; int sums wrap on
        // overflow.
        return ((boxes[0][(input >>> 24) & 255] + boxes[1][(input >>> 16) & 255]) ^ boxes[2][(input >>> 8) & 255]) + boxes[3][input & 255];
    }

    public static void reverse(int[] values) {
        for (int i = 0; i < values.length / 2; i++) {
            int tmp = values[i];
            values[i] = values[(values.length - i) - 1];
            values[(values.length - i) - 1] = tmp;
        }
    }
}
