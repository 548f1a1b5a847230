/*
 * Records where a parse failed: the source name, zero-based line and column, and the whole input
 * as code points with the failing offset. buildSnippet cuts the line holding that offset out of
 * the code points, shortens long lines with " ... " markers, and puts a caret under the failing
 * character; toString adds one-based line and column in front.
 */
package parser;

import chars.CharSets;

import java.io.Serializable;

public final class ParseError implements Serializable
{
    /**
     * Full input; buildSnippet expects it non-null and position between 0 and its length.
     */
    public int[] codePoints;
    public int position;
    public int line;
    public int column;
    public String source;

    public int getColumn() {
        return column;
    }

    public int getLine() {
        return line;
    }

    public String getSource() {
        return source;
    }

    public final boolean isLineBreak( int c )
    {
        return CharSets.LINE_BREAK.contains( c );
    }

    public String getSnippet() {
        return buildSnippet(4, 75);
    }

    public String buildSnippet( int padding, int maxLineLength )
    {
        // With maxLineLength 75 this is 36.5, so each side may reach about 36 code points before
        // being cut.
        float half = maxLineLength / 2.0f - 1;

        int start = position;
        String head = "";
        // Walks left to the previous line break or the input start; when too far, it steps 4 back
        // toward position to make room for the marker.
        while ( start > 0 && !isLineBreak( codePoints[ start - 1 ] ) )
        {
            if ( position - ( start - 1 ) > half )
            {
                head = " ... ";
                // For position 100 in a long unbroken line, the scan stops at 64 and start becomes
                // 68; the right scan likewise gives end 132, showing code points 68 to 131.
                start += 4;
                break;
            }
            start--;
        }

        int end = position;
        String tail = "";
        while ( end < codePoints.length && !isLineBreak( codePoints[ end ] ) )
        {
            if ( ( end + 1 ) - position > half )
            {
                tail = " ... ";
                end -= 4;
                break;
            }
            end++;
        }

        StringBuilder result = new StringBuilder();
        for ( int i = 0; i < padding; i++ )
        {
            result.append( " " );
        }
        result.append( head );
        for ( int i = start; i < end; i++ )
        {
            result.appendCodePoint( codePoints[ i ] );
        }
        result.append( tail ).append( "\n" );
        // Counts padding, head and the characters from start to position, so the caret lands under
        // position: 4 + 32 + 5 = 41 spaces in the example above.
        for ( int i = 0; i < padding + position - start + head.length(); i++ )
        {
            result.append( " " );
        }
        result.append( "^" );
        return result.toString();
    }

    @Override
    public String toString() {
        String snippet = getSnippet();

        return " in " + source + ", line " + (line + 1) + ", column " + (column + 1) + ":\n" + snippet;
    }
}
