// Stand-in for one of the BlinkID SDK's recognizer mixin interfaces (not served): the SDK's
// recognizers and results name it among what they implement, and implement what it declares.
// The copies in src/main/java (com/microblink/entities/...) imported it from scrambled package
// names; they import it from here.
package com.microblink.entities.recognizers.mixin;

public interface DateResultHolder {
}
