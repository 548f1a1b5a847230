package chars;

/**
 * Fixed sets of code points that the parser tests characters against.
 */
public final class CharSets {
    /** The characters that end a line: line feed, next line, line separator, paragraph separator. */
    public static final CharSets LINE_BREAK = new CharSets("\n\u0085\u2028\u2029");

    private final String members;

    private CharSets(String members) {
        this.members = members;
    }

    public boolean contains(int codePoint) {
        return members.indexOf(codePoint) >= 0;
    }
}
