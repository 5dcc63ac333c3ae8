/*
 * Turns WifiService endpoints into listener-based requests for radios, WLANs, WPS and site
 * surveys. Get methods that take a cachable listener first deliver a cached value from the cache
 * orchestrator, unless ignoringCache() is true, and then enqueue the request with NosCallback, so
 * the listener may hear twice. Set, WPS and survey methods go straight to the network. The
 * callGetter methods return an unsent Call for the caller to execute. Overloads mostly fill unused
 * query parameters with null, which Retrofit leaves out of the URL.
 */
package pt.nos.net.services.routermanager.wifi;

import com.google.gson.JsonElement;

import retrofit2.Call;

import java.util.List;

import pt.nos.net.cache.MemoryCacheOrchestrator;
import pt.nos.net.model.routermanager.interfaces.SiteSurvey;
import pt.nos.net.model.routermanager.interfaces.WlanEnableInterfaceModel;
import pt.nos.net.model.routermanager.interfaces.WlanInterface;
import pt.nos.net.model.routermanager.interfaces.WlanInterfaceConfigModel;
import pt.nos.net.model.routermanager.interfaces.WlanRadio;
import pt.nos.net.model.routermanager.interfaces.WlanRadioConfigModel;
import pt.nos.net.model.routermanager.interfaces.WpsStatus;
import pt.nos.net.services.base.BaseRouterManagerWrapper;
import pt.nos.net.services.base.NosCachableRequesterCallbackListener;
import pt.nos.net.services.base.NosCallback;
import pt.nos.net.services.base.NosRequesterCallbackListener;
import pt.nos.net.services.base.ScreenValidator;

public class WifiWrapper extends BaseRouterManagerWrapper {

    /**
     * Assigned from the base class's retrofit field in every constructor, so it is set once
     * construction completes.
     */
    private final WifiService apiService;

    public WifiWrapper() {
        apiService = retrofit.create(WifiService.class);
    }

    public WifiWrapper(ScreenValidator screenValidator) {
        super(screenValidator);
        apiService = retrofit.create(WifiService.class);
    }

    public WifiWrapper(ScreenValidator screenValidator, MemoryCacheOrchestrator cacheOrchestrator) {
        super(screenValidator, cacheOrchestrator);
        apiService = retrofit.create(WifiService.class);
    }

    public void getWlansRadio(String id, String expand, NosCachableRequesterCallbackListener<List<WlanRadio>> listener) {
        Call<List<WlanRadio>> getWlansRadioCaller = apiService.getWlansRadio(id, expand);

        // The cached radio list is not keyed by id or expand, so any cached radios are delivered
        // before the request is queued.
        if (cacheOrchestrator.getWlanRadios() != null && !ignoringCache()) {
            listener.onCacheReceived(cacheOrchestrator.getWlanRadios());
        }

        getWlansRadioCaller.enqueue(new NosCallback(screenValidator, listener));
    }

    public void getWlansRadio(String id, NosCachableRequesterCallbackListener<List<WlanRadio>> listener) {
        // A null expand drops that query parameter from the request.
        getWlansRadio(id, null, listener);
    }

    /**
     * Same request as getWlansRadio, but returned unsent, so it bypasses both the cache and
     * NosCallback.
     */
    public Call<List<WlanRadio>> callGetterWlansRadio(String id, String expand) {
        return apiService.getWlansRadio(id, expand);
    }

    public void getWlanRadio(String id, String band, NosCachableRequesterCallbackListener<List<WlanRadio>> listener) {
        Call<List<WlanRadio>> getWlansRadioCaller = apiService.getWlanRadio(id, band);

        // A cache hit is judged on the whole radio list, while the value delivered is the lookup
        // for the requested band.
        if (cacheOrchestrator.getWlanRadios() != null && !ignoringCache()) {
            listener.onCacheReceived(cacheOrchestrator.getWlanRadio(band));
        }

        getWlansRadioCaller.enqueue(new NosCallback(screenValidator, listener));
    }

    public void getWlanRadio(String id, String band, String expand, NosCachableRequesterCallbackListener<List<WlanRadio>> listener) {
        // Uses the three-query endpoint; expand changes only the request, not which cached entry
        // is chosen.
        Call<List<WlanRadio>> getWlansRadioCaller = apiService.getWlanRadio(id, band, expand);

        if (cacheOrchestrator.getWlanRadios() != null && !ignoringCache()) {
            listener.onCacheReceived(cacheOrchestrator.getWlanRadio(band));
        }

        getWlansRadioCaller.enqueue(new NosCallback(screenValidator, listener));
    }

    public Call<List<WlanRadio>> callGetterWlanRadio(String id, String band, String expand) {
        return apiService.getWlanRadio(id, band, expand);
    }

    public void getWlans(String id, String type, String band, String expand, NosCachableRequesterCallbackListener<List<WlanInterface>> listener) {
        Call<List<WlanInterface>> getWlansCaller = apiService.getWlans(id, type, band, expand);

        // Only a non-empty cached list is delivered. For example, when getWlans(type, band)
        // returns an empty list, onCacheReceived is skipped and only the network reply follows;
        // the lookup can run up to three times.
        if (cacheOrchestrator.getWlans(type, band) != null
                && cacheOrchestrator.getWlans(type, band).size() > 0
                && !ignoringCache()) {
            listener.onCacheReceived(cacheOrchestrator.getWlans(type, band));
        }

        getWlansCaller.enqueue(new NosCallback(screenValidator, listener));
    }

    public void getWlans(String id, String expand, NosCachableRequesterCallbackListener<List<WlanInterface>> listener) {
        // Type and band are both null, so the request lists every WLAN, and the cache lookup uses
        // the same nulls.
        getWlans(id, null, null, expand, listener);
    }

    public void getWlansByType(String id, String type, String expand, NosCachableRequesterCallbackListener<List<WlanInterface>> listener) {
        // Band is null, so only the type narrows both the request and the cache lookup.
        getWlans(id, type, null, expand, listener);
    }

    public void getWpsStatus(String id, String wpsType, NosRequesterCallbackListener<WpsStatus> listener) {
        // There is no cache step; the listener hears only the server reply through NosCallback.
        Call<WpsStatus> getWpsStatusCaller = apiService.getWpsStatus(id, wpsType);
        getWpsStatusCaller.enqueue(new NosCallback(screenValidator, listener));
    }

    /**
     * Sends a PUT with no body; the type query alone decides what is set.
     */
    public void setWpsStatus(String id, String wpsType, NosRequesterCallbackListener<WpsStatus> listener) {
        Call<WpsStatus> postWpsStatusCaller = apiService.setWpsStatus(id, wpsType);
        postWpsStatusCaller.enqueue(new NosCallback(screenValidator, listener));
    }

    /**
     * Returned unsent; this class offers no listener-based form of this GET.
     */
    public Call<SiteSurvey> callGetterSiteSurvey(String id, String band) {
        return apiService.getSiteSurvey(id, band);
    }

    public void performSiteSurveyPost(String id, String band, NosRequesterCallbackListener<Void> listener) {
        // The response type is Void, so the listener receives no body.
        Call<Void> performSiteSurveyPostCaller = apiService.performSiteSurveyPost(id, band);
        performSiteSurveyPostCaller.enqueue(new NosCallback(screenValidator, listener));
    }

    public void setWlans(String id, JsonElement newData, NosRequesterCallbackListener<List<WlanInterface>> listener) {
        // No cache is read here; the JSON is sent as given.
        Call<List<WlanInterface>> postWlansCaller = apiService.setWlans(id, newData);
        postWlansCaller.enqueue(new NosCallback(screenValidator, listener));
    }

    public void setWlans(String id, List<WlanInterfaceConfigModel> newData, NosRequesterCallbackListener<List<WlanInterface>> listener) {
        Call<List<WlanInterface>> postWlansCaller = apiService.setWlans(id, newData);
        postWlansCaller.enqueue(new NosCallback(screenValidator, listener));
    }

    public void setWlansByType(String id, String type, JsonElement newData, NosRequesterCallbackListener<List<WlanInterface>> listener) {
        // Band is passed as null, so only the type query goes with the body.
        Call<List<WlanInterface>> postWlansCaller = apiService.setWlansByTypeBand(id, type, null, newData);
        postWlansCaller.enqueue(new NosCallback(screenValidator, listener));
    }

    public void setWlansByType(String id, String type, WlanInterfaceConfigModel newData, NosRequesterCallbackListener<List<WlanInterface>> listener) {
        // Uses the same null band as the JsonElement overload; only the body type differs.
        Call<List<WlanInterface>> postWlansCaller = apiService.setWlansByTypeBand(id, type, null, newData);
        postWlansCaller.enqueue(new NosCallback(screenValidator, listener));
    }

    public void setWlanById(String id, String interfaceId, JsonElement newData, NosRequesterCallbackListener<WlanInterface> listener) {
        // Uses the two-argument NosCallback; the overload below can pass a flag that bypasses the
        // screen check.
        Call<WlanInterface> postWlanCaller = apiService.setWlanById(id, interfaceId, newData);
        postWlanCaller.enqueue(new NosCallback(screenValidator, listener));
    }

    /**
     * Same request as the four-argument form; the flag is passed to NosCallback to skip its
     * screen check.
     */
    public void setWlanById(String id, String interfaceId, JsonElement newData, NosRequesterCallbackListener<WlanInterface> listener,
                            boolean ignoreScreenValidator) {
        Call<WlanInterface> postWlanCaller = apiService.setWlanById(id, interfaceId, newData);
        postWlanCaller.enqueue(new NosCallback(screenValidator, listener, ignoreScreenValidator));
    }

    public void setWlanRadio(String id, String band, JsonElement newData, NosRequesterCallbackListener<WlanRadio> listener) {
        Call<WlanRadio> postWlanRadioCaller = apiService.setWlanRadio(id, band, newData);
        postWlanRadioCaller.enqueue(new NosCallback(screenValidator, listener));
    }

    /**
     * Unsent Call for the JsonElement radio update, which the caller enqueues or executes.
     */
    public Call<WlanRadio> callGetterSetWlanRadio(String id, String band, JsonElement newData) {
        return apiService.setWlanRadio(id, band, newData);
    }

    public void setWlanRadio(String id, String band, WlanRadioConfigModel newData, NosRequesterCallbackListener<WlanRadio> listener) {
        // Same endpoint as the JsonElement form, with the body taken from a WlanRadioConfigModel.
        Call<WlanRadio> postWlanRadioCaller = apiService.setWlanRadio(id, band, newData);
        postWlanRadioCaller.enqueue(new NosCallback(screenValidator, listener));
    }

    public void setWlanEnableById(String id, String interfaceId, WlanEnableInterfaceModel newData, NosRequesterCallbackListener<WlanInterface> listener) {
        // Sends a WlanEnableInterfaceModel body to the single-WLAN path chosen by interfaceId.
        Call<WlanInterface> postWlanCaller = apiService.setWlanEnableById(id, interfaceId, newData);
        postWlanCaller.enqueue(new NosCallback(screenValidator, listener));
    }

    public Call<WlanInterface> callGetterGetWlanById(String id, String idInterface, String expand) {
        // Passes expand through, unlike getWlanById, which always sends null for it.
        return apiService.getWlanById(id, idInterface, expand);
    }

    public void getWlanById(String id, String interfaceId, NosCachableRequesterCallbackListener<WlanInterface> listener) {
        // Expand is null, so that query parameter is left out.
        Call<WlanInterface> getWlanCaller = apiService.getWlanById(id, interfaceId, null);

        // The cache is looked up by interfaceId alone; the device id plays no part.
        if (cacheOrchestrator.getWlan(interfaceId) != null && !ignoringCache()) {
            listener.onCacheReceived(cacheOrchestrator.getWlan(interfaceId));
        }

        getWlanCaller.enqueue(new NosCallback(screenValidator, listener));
    }

    public void setWlansEnableByType(String id, String type, WlanEnableInterfaceModel newData, NosRequesterCallbackListener<WlanInterface> listener) {
        // Targets the WLANs of the given type through the wlans path, rather than a single one by
        // id.
        Call<WlanInterface> postWlanCaller = apiService.setWlansEnableByType(id, type, newData);
        postWlanCaller.enqueue(new NosCallback(screenValidator, listener));
    }

    public void setWpsEnable(String id, String wpsType, JsonElement newData, NosRequesterCallbackListener<Void> listener) {
        // The response type is Void, so the listener receives no body, only the outcome through
        // NosCallback.
        Call<Void> postWpsEnableCaller = apiService.setWpsEnable(id, wpsType, newData);
        postWpsEnableCaller.enqueue(new NosCallback(screenValidator, listener));
    }
}
