/*
 * A string form field whose default value is the name of MessageType.Y. isValid accepts a value
 * only if MessageType.fromName resolves it without throwing, so FormField.toJson leaves unknown
 * names out of the JSON.
 */
package protocol.message;

import atd.error.JoseException;
import atd.protocol.MessageType;
import atd.strings.StringDecoder;

public class DeviceTypeMessage extends FormField<String> {
    public DeviceTypeMessage() {
        super(StringDecoder.decode(-6504968096823L), MessageType.Y.name());
    }

    @Override
    public boolean isValid(String value) {
        try {
            MessageType.fromName(value);
            return true;
        } catch (JoseException e) {
            return false;
        }
    }
}
