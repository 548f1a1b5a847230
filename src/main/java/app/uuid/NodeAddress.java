package app.uuid;

import java.security.SecureRandom;

/**
 * The 48-bit node part of a time-based UUID (bytes 10 to 15).
 */
public class NodeAddress {
  private static NodeAddress defaultAddress;

  private final byte[] bytes = new byte[6];

  public NodeAddress(byte[] address) {
    System.arraycopy(address, 0, bytes, 0, 6);
  }

  /**
   * A random address, made once and shared; its multicast bit is set so it can't equal a real
   * network card's address.
   */
  public static synchronized NodeAddress defaultAddress() {
    if (defaultAddress == null) {
      byte[] address = new byte[6];
      new SecureRandom().nextBytes(address);
      address[0] |= 0x01;
      defaultAddress = new NodeAddress(address);
    }
    return defaultAddress;
  }

  /**
   * Copies the six address bytes into buffer, starting at offset.
   */
  public void writeTo(byte[] buffer, int offset) {
    System.arraycopy(bytes, 0, buffer, offset, 6);
  }
}
