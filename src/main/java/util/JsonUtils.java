package util;

import com.google.gson.Gson;

public final class JsonUtils {
    private static final Gson GSON = new Gson();

    /**
     * Returns null when the text is not JSON of that type.
     */
    public static <T> T parse(String json, Class<T> cls) {
        try {
            // Malformed text throws JsonSyntaxException, a RuntimeException, and becomes null.
            return GSON.fromJson(json, cls);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
