/*
 * Wraps one private SharedPreferences file behind a lazily created single instance, reading the
 * call image setting and the cached list data and writing the call name and GIF flag. The cached
 * data is also written directly through the prefs field by CallVideoManager under the same "data"
 * key.
 */
package app.callscreen;

import android.content.Context;
import android.content.SharedPreferences;

public class CallPrefs {
    static final String PREF_TAG = "Colorful_Sp";
    private static final String CALL_IMGRES = "call_imgres";
    private static final String TAG_DATA = "data";
    private static final String CALL_NAME = "call_name";
    private static final String GIF_PLAY = "callIsGif";
    /**
     * Created on the first getInstance call from that call's context; later calls reuse it and
     * ignore their context argument.
     */
    public static CallPrefs instance;
    public SharedPreferences prefs;

    public CallPrefs(Context context) {
        prefs = context.getSharedPreferences(PREF_TAG, Context.MODE_PRIVATE);
    }

    public static CallPrefs getInstance(Context context) {
        if (instance == null) {
            instance = new CallPrefs(context);
        }
        return instance;
    }

    public int getImageRes() {
        // Returns 0 when no image value has been stored.
        return prefs.getInt(CALL_IMGRES, 0);
    }

    public void setCallName(String name){
        // apply() updates the in-memory value at once and writes to disk in the background, so a
        // failed write is not reported.
        prefs.edit().putString(CALL_NAME,name).apply();
    }

    public void setCallIsGif(boolean playGif) {
        prefs.edit().putBoolean(GIF_PLAY,playGif).apply();
    }

    public String getData() {
        // Returns an empty string when nothing is cached, which fetchVideoList treats as "request
        // the list".
        return prefs.getString(TAG_DATA, "");
    }
}
