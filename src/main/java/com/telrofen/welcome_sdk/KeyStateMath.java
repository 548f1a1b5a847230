/*
 * Seeds and advances the paired four-word long states that KeystreamInputStream XORs into its
 * blocks.
 */
package com.telrofen.welcome_sdk;

public class KeyStateMath
{
    public static long[] seedState(int s0, int s1)
    {
        long[] state = new long[4];
        state[0] = ((s0 & 0xFFFFFFFFL) << 32 | s1 & 0xFFFFFFFFL);
        for (int i = 1; i < state.length; i++)
        {
            long l = state[(i - 1)];
            state[i] = ((l ^ l >> 30) * 1812433253L + i);
        }
        return state;
    }

    public static void step(long[] stateA, long[] accumulator, int index)
    {
        long currentState = stateA[(index % 4)];

        long carry = accumulator[((index + 2) % 4)];

        // Both results share one carry: the new state is the remainder mod 2147483647, and the
        // carry slot at (index + 3) % 4 gets the quotient from that slot's old state.
        long newState = (currentState * 2147483085L + carry) % 2147483647L;

        int updatePos = (index + 3) % 4;
        accumulator[updatePos] = ((stateA[updatePos] * 2147483085L + carry) / 2147483647L);
        stateA[updatePos] = newState;
    }
}
