/*
 * Decodes UTF-8 bytes to text, reporting malformed input instead of replacing it, and
 * percent-encodes strings for URLs.
 */
package app.util2;

import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CodingErrorAction;
import java.nio.charset.StandardCharsets;

public abstract class UrlCodec {
  public static final CharsetDecoder utf8Decoder =
      StandardCharsets.UTF_8
          .newDecoder()
          .onMalformedInput(CodingErrorAction.REPORT)
  ;

  /**
   * A new decoder is built on every call, so separate calls share no decoder state. Malformed
   * bytes raise CharacterCodingException instead of becoming replacement characters.
   */
  public static String decodeUtf8(ByteBuffer bytes) throws CharacterCodingException {
    return StandardCharsets.UTF_8.newDecoder().onMalformedInput(CodingErrorAction.REPORT).decode(bytes).toString();
  }

  // Escaper that leaves these characters as they are
  public static final com.google.common.escape.Escaper urlEncoder =
      new com.google.common.net.PercentEscaper(
          "-_.!~*'()@:$&,;=[]/"
          , false);

  /**
   * For example, "a b/c" becomes "a%20b/c": the escaper's false flag makes a space encode as %20
   * rather than +, and the slash is in the set of characters left as they are.
   */
  public static String encode(String string) {
    return urlEncoder.escape(string);
  }
}
