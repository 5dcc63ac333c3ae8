/*
 * Stores SiteSurvey objects as Gson JSON in the package-named private preferences file, one entry
 * per keyId under the class-name prefix followed by that id. Writes use apply, so the in-memory
 * map updates at once and the disk write happens in the background.
 */
package pt.nos.net.utils.cache;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import pt.nos.net.model.routermanager.interfaces.SiteSurvey;

public class SiteSurveyCacheManager implements ICache<SiteSurvey> {

    private String PREFERENCE_KEY = SiteSurveyCacheManager.class.getSimpleName() + "_KEY";
    public static final String SITE_SURVEY_CACHE_MANAGER_TAG_BAND = "SITE_SURVEY_CACHE_MANAGER_TAG_BAND_";


    private SharedPreferences prefs;
    private Gson gson;

    public SiteSurveyCacheManager(Context context) {
        prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        gson = new Gson();
    }

    /**
     * Clears the whole preferences file, not just the site survey entries, so the Bootstrap entry
     * kept in the same package-named file is removed too.
     */
    public void clean() {
        SharedPreferences.Editor editor = prefs.edit();
        editor.clear();
        editor.apply();
    }

    @Override
    public boolean exists(String keyId) {
        return prefs.contains(PREFERENCE_KEY + keyId);
    }

    @Override
    public SiteSurvey get(String keyId) {
        String json = prefs.getString(PREFERENCE_KEY + keyId, null);
        if (json != null) {
            return gson.fromJson(json, SiteSurvey.class);
        }

        return null;
    }

    @Override
    public void put(String keyId, SiteSurvey element) {
        String json = gson.toJson(element);
        prefs.edit().putString(PREFERENCE_KEY + keyId, json).apply();
    }

    @Override
    public void remove(String keyId) {
        prefs.edit().remove(PREFERENCE_KEY + keyId).apply();
    }
}
