/*
 * Joins the given items with a fixed separator through TextUtils.join and passes the single
 * resulting string to StringField.
 */
package protocol.message;

import android.text.TextUtils;

import atd.strings.StringDecoder;

import java.util.List;

public class StringListMessage extends StringField {
    private static final String separatorKey = StringDecoder.decode(-6582277508151L);

    public StringListMessage(List<String> items) {
        super(TextUtils.join(StringDecoder.decode(-6573687573559L), items));
    }
}
