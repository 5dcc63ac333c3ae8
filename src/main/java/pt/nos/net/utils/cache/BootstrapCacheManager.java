/*
 * Keeps a single Bootstrap as JSON in the app's private preferences file named after the package,
 * using Gson to convert on put and get. Every method ignores keyId and works on one fixed key, so
 * put overwrites the previous value and exists, get and remove all see that one entry.
 */
package pt.nos.net.utils.cache;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import pt.nos.net.services.generic.entities.Bootstrap;

public class BootstrapCacheManager implements ICache<Bootstrap> {

    private String PREFENCE_KEY = BootstrapCacheManager.class.getSimpleName() + "_KEY";

    private SharedPreferences prefs;
    private Gson gson;

    public BootstrapCacheManager(Context context) {
        prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        gson = new Gson();
    }

    @Override
    public boolean exists(String keyId) {
        return prefs.contains(PREFENCE_KEY);
    }

    @Override
    public Bootstrap get(String keyId) {
        String json = prefs.getString(PREFENCE_KEY, null);
        if (json != null) {
            return gson.fromJson(json, Bootstrap.class);
        }

        return null;
    }

    @Override
    public void put(String keyId, Bootstrap element) {
        String json = gson.toJson(element);
        // commit writes to disk before returning.
        prefs.edit().putString(PREFENCE_KEY, json).commit();
    }

    @Override
    public void remove(String keyId) {
        prefs.edit().remove(PREFENCE_KEY).commit();
    }
}
