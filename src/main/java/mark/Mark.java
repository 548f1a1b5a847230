package mark;

/**
 * A position in the YAML stream: the stream's name, the character index, and the zero-based
 * line and column.
 */
public final class Mark {
    public final String name;
    public final int index;
    public final int line;
    public final int column;

    public Mark(String name, int index, int line, int column) {
        this.name = name;
        this.index = index;
        this.line = line;
        this.column = column;
    }

    public String getName() {
        return name;
    }

    public int getIndex() {
        return index;
    }

    public int getLine() {
        return line;
    }

    public int getColumn() {
        return column;
    }

    @Override
    public String toString() {
        return " in " + name + ", line " + (line + 1) + ", column " + (column + 1);
    }
}
