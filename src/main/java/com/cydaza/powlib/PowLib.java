package com.cydaza.powlib;

import android.util.Pair;

/**
 * The native library loads once, when the class is initialized. If it cannot be found,
 * System.loadLibrary throws UnsatisfiedLinkError and no method of this class can be used.
 */
public class PowLib {

  static {
    System.loadLibrary("pow-native-lib");
  }

  /**
   * A native method that is implemented by the 'pow-native-lib' native library,
   * which is packaged with this application.
   * @return String with the pow result.
   */
  private native String calculateIamPow(String challenge, int difficulty);

  public Pair<String, Integer> powWithIam(String challenge, int difficulty) {
    return parsePowResult(calculateIamPow(challenge, difficulty));
  }

  /**
   * A native method that is implemented by the 'pow-native-lib' native library,
   * which is packaged with this application.
   * @return String with the pow result.
   */
  private native String calculatePow(String iss, String challenge, String aud, int difficulty);

  public Pair<String, Integer> pow(String iss, String challenge, String aud, int difficulty) {
    return parsePowResult(calculatePow(iss, challenge, aud, difficulty));
  }

  /**
   * Expects "text;int". For example, "ab;350" gives ("ab", 350). Fields after the second are
   * ignored. Input without a separator, or with an empty trailing field, throws
   * ArrayIndexOutOfBoundsException. A second field that is not an int, or is above
   * Integer.MAX_VALUE, throws NumberFormatException. Null input throws NullPointerException.
   */
  public final Pair<String, Integer> parsePowResult(String powResult) {
    String pow[] = powResult.split(";");
    int milis = Integer.parseInt(pow[1]);
    return new Pair<>(pow[0], milis);
  }
}
