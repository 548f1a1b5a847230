/*
 * Declares an abstract base class with no members of its own.
 */
package numeric.hex;

public abstract class NumericBase {
}
