/*
 * Wraps one SharedPreferences file opened from the app context in private mode; each getSp call
 * makes a new wrapper.
 */
package util;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;

/**
 * Holds one named preferences file.
 */
public final class SpUtils {
    public final SharedPreferences sp;

    private SpUtils(String name) {
        sp = Utils.getApp().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static SpUtils getSp(String name) {
        return new SpUtils(name);
    }
}
