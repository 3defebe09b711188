/*
 * Returns a random UUID string kept under the key "uuid" in the private "device_uuid" preferences
 * file, and makes and stores it on the first call.
 */
package app.base.ui.provider;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * This install's id: made once, then kept in the app's preferences.
 */
public class UuidProvider {
    private final SharedPreferences preferences;

    public UuidProvider(Context context) {
        preferences = context.getSharedPreferences("device_uuid", Context.MODE_PRIVATE);
    }

    /**
     * Synchronized so that two threads on a first call cannot each make and store a different id.
     * apply writes to disk later, but later reads see the value at once.
     */
    public synchronized String getUuid() {
        String uuid = preferences.getString("uuid", null);
        if (uuid == null) {
            uuid = UUID.randomUUID().toString();
            preferences.edit().putString("uuid", uuid).apply();
        }
        return uuid;
    }
}
