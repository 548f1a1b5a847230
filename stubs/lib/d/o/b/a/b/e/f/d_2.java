// Stand-in for one of the old BlinkID SDK's legacy recognizer interfaces, under the obfuscated
// name the SDK's release build gave it (not served). The copies in src/main/java
// (com/microblink/recognizers/blinkid/egypt, .../germany) name it among what they implement, and
// implement what it declares.
package d.o.b.a.b.e.f;

public interface d_2 {
}
