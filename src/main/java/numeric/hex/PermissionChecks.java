/*
 * Groups two static boolean checks, each taking a NumericBase.
 */
package numeric.hex;

public class PermissionChecks {
    public static boolean isReadable(NumericBase base) {
        throw null;
    }

    public static boolean isWritable(NumericBase base) {
        throw null;
    }
}
