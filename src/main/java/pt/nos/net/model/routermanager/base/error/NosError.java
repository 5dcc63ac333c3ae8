package pt.nos.net.model.routermanager.base.error;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Root of an error response body, {"Error": {...}}. The error is null when the body has no such
 * key.
 */
public class NosError {

    /**
     * Only this key is mapped; Gson ignores any other keys in the error body.
     */
    @SerializedName("Error")
    @Expose
    private Error error;

    public Error getError() {
        return error;
    }

    public void setError(Error error) {
        this.error = error;
    }
}
