package util;

import okhttp3.FormBody;

public final class FormBuilders {
    /**
     * A form builder that already holds key=value.
     */
    public static FormBody.Builder of(String key, String value) {
        // More fields can be added to the returned builder before build().
        return new FormBody.Builder().add(key, value);
    }
}
