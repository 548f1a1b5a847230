/*
 * An abstract number whose string form is its value in lowercase base 16, for example 255 as "ff".
 */
package numeric.hex;

import java.math.BigInteger;

public abstract class HexNumber {

    public abstract BigInteger value();

    public abstract int bitLength();

    @Override
    public String toString() {
        return value().toString(16);
    }
}
