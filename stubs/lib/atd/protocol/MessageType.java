// Stand-in for the Adyen 3DS2 SDK's internal MessageType (package atd.protocol): a Y/N indicator;
// Y marks the encrypted (challenge) form.
package atd.protocol;

import atd.error.JoseException;

public enum MessageType {
    Y(true),
    N(false);

    private final boolean encrypted;

    MessageType(boolean encrypted) {
        this.encrypted = encrypted;
    }

    public boolean isEncrypted() {
        return encrypted;
    }

    /**
     * An unknown or missing name is an invalid message.
     */
    public static MessageType fromName(String name) throws JoseException {
        for (MessageType type : values()) {
            if (type.name().equals(name)) {
                return type;
            }
        }
        throw new JoseException("Unknown value: " + name, ErrorCode.MESSAGE_RECEIVED_INVALID);
    }
}
