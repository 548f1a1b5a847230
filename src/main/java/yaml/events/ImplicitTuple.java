package yaml.events;

/**
 * Pair of implicit flags for the plain and the non-plain style.
 */
public class ImplicitTuple {
    public final boolean plain;
    public final boolean nonPlain;

    /**
     * Create
     *
     * @param plain    implicit flag for the plain style
     * @param nonPlain implicit flag for the non-plain style
     */
    public ImplicitTuple(boolean plain, boolean nonPlain) {
        this.plain = plain;
        this.nonPlain = nonPlain;
    }

    public boolean getNonPlain() {
        return nonPlain;
    }

    public boolean getPlain() {
        return plain;
    }

    @Override
    public String toString() {
        // Prints the plain flag first, e.g. "implicit=[true, false]" for plain=true,
        // nonPlain=false.
        return "implicit=[" + plain + ", " + nonPlain + "]";
    }
}
