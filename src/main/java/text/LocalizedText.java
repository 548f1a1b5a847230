package text;

import java.util.HashMap;
import java.util.Map;

/**
 * The document capture's localized texts, by the configuration key they are set under (for
 * example "userHelpText"). The texts are put here when the capture is configured and read by its
 * screens.
 */
public final class LocalizedText {

    private static final Map<String, String> texts = new HashMap<>();

    private LocalizedText() {
    }

    public static synchronized void put(String key, String text) {
        texts.put(key, text);
    }

    public static synchronized void putAll(Map<String, String> values) {
        texts.putAll(values);
    }

    /**
     * The text set under key, or the empty string when none was set.
     */
    public static synchronized String get(String key) {
        String text = texts.get(key);
        return text != null ? text : "";
    }
}
