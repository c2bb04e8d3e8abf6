package ji18n;

import java.io.InputStream;
import java.util.Properties;

/**
 * The texts of the user interface by key. A key without a text in language.properties reads as
 * the key with its underscores as spaces.
 */
public final class Language {
    private static final Properties s_texts = new Properties();

    static {
        try (InputStream in = Language.class.getResourceAsStream("language.properties")) {
            if (in != null) s_texts.load(in);
        } catch (Exception e) {
            jutils.NumberUtils.logError(e);
        }
    }

    public static String get(String key) {
        return key == null ? "" : s_texts.getProperty(key, key.replace('_', ' '));
    }

    public static String translate(String key) { return get(key); }
}
