// Stand-in for one of the old BlinkID SDK's legacy recognizer interfaces (not served): the SDK's
// legacy settings and results name it among what they implement, and implement what it declares.
// The copies in src/main/java (com/microblink/recognizers/...) imported it from scrambled package
// names; they import it from here.
package com.microblink.recognizers.mixin;

public interface NameResultHolder {
}
