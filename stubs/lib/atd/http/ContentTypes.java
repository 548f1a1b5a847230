// Stand-in for the Adyen 3DS2 SDK's internal ContentTypes (package atd.http): the two media types
// the 3-D Secure requests send and accept, and the parsing of a Content-Type header value.
package atd.http;

import java.nio.charset.Charset;

public final class ContentTypes {

    private ContentTypes() {
    }

    public enum ContentType {
        APPLICATION_JOSE("application/jose"),
        APPLICATION_JSON("application/json");

        private final String mimeType;

        ContentType(String mimeType) {
            this.mimeType = mimeType;
        }

        public String getMimeType() {
            return mimeType;
        }

        public ContentTypeInfo withCharset(Charset charset) {
            return new ContentTypeInfo(this, charset);
        }
    }

    public static final class ContentTypeInfo {
        private final ContentType contentType;
        private final Charset charset;

        public ContentTypeInfo(ContentType contentType, Charset charset) {
            this.contentType = contentType;
            this.charset = charset;
        }

        public ContentType getContentType() {
            return contentType;
        }

        public Charset getCharset() {
            return charset;
        }

        public String toHeaderValue() {
            return charset == null ? contentType.getMimeType() : contentType.getMimeType() + "; charset=" + charset.name();
        }
    }

    /**
     * Reads a Content-Type header value such as "application/json; charset=UTF-8". An unknown media
     * type or a null value gives null; an unknown charset is left out.
     */
    public static ContentTypeInfo lookup(String headerValue) {
        if (headerValue == null) {
            return null;
        }
        String[] parts = headerValue.split(";");
        String mime = parts[0].trim();
        for (ContentType type : ContentType.values()) {
            if (type.getMimeType().equalsIgnoreCase(mime)) {
                Charset charset = null;
                for (int i = 1; i < parts.length; i++) {
                    String param = parts[i].trim();
                    if (param.regionMatches(true, 0, "charset=", 0, 8)) {
                        String name = param.substring(8).trim().replace("\"", "");
                        try {
                            charset = Charset.forName(name);
                        } catch (IllegalArgumentException e) {
                            charset = null;
                        }
                    }
                }
                return new ContentTypeInfo(type, charset);
            }
        }
        return null;
    }
}
