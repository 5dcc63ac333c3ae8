/*
 * Turns a failed request into displayable error data. The constructors classify the failure once:
 * an HTTP error response is parsed into a NosError when its body carries a title and a message;
 * otherwise, and for network throwables, string resource ids for a title and a message are chosen.
 * The getters then prefer the parsed NosError and fall back to those resource ids, resolving text
 * through a Context.
 */
package pt.nos.net.services.base;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;

import retrofit2.Callback;
import retrofit2.Response;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import pt.nos.net.R;
import pt.nos.net.model.routermanager.base.error.NosError;

public class NosCallbackErrorModel {

    /* Objects */
    private Callback callback;
    private NosError nosError;
    private String errorCode = "";

    /* Fields */
    private int errorCodeRes = -1;
    private int errorTitleStringRes;
    private int errorMessageStringRes;

    /* Constructors */
    public NosCallbackErrorModel(Callback callback, Response response) {
        this.callback = callback;
        buildObjWithResponse(response);

    }

    public NosCallbackErrorModel(Callback callback, Throwable th) {
        this.callback = callback;
        buildObjWithThrowable(th);
    }

    /* Setters and getters */
    public Callback getCallback() {
        return this.callback;
    }

    /**
     * Gets error code, which is prior the nos error message code
     * if this is an error received, if not return the unknown error code
     * @param ctx the context used to resolve the string resources
     * @return the nos error code
     */
    public String getErrorCode(Context ctx) {
        // Uses the server's code when it is non-empty; an empty or missing code, or no parsed
        // error, gives the undefined-code string.
        String errorCode = "";
        if (this.nosError != null) {
            errorCode = this.nosError.getError().getCode() != null && this.nosError.getError().getCode().length() > 0
                    ? this.nosError.getError().getCode() : ctx.getString(R.string.analytics_error_undefined_code);
        } else {
            errorCode = ctx.getString(R.string.analytics_error_undefined_code);
        }
        return errorCode;
    }

    public String getErrorMessage(Context context) {
        String response = "";
        if (this.nosError != null) {
            // Fills the template with the server message first and the code second.
            response = String.format(
                    context.getString(
                            R.string.errors_nos_error_message_template),
                    this.nosError.getError().getMessage(),
                    this.nosError.getError().getCode());
        } else {
            // Uses the resource chosen when the failure was classified.
            response = context.getString(errorMessageStringRes);
        }

        return response;
    }

    public String getErrorTitle(Context context) {
        String errorTitle = "";

        if (this.nosError != null) {
            // Returns the server-provided title as is.
            errorTitle = this.nosError.getError().getTitle();
        } else {
            errorTitle = context.getString(errorTitleStringRes);
        }
        return errorTitle;
    }

    public NosError getNosError() {
        return nosError;
    }

    /* Other methods */
    private void buildObjWithResponse(Response response) {
        // A null response leaves both the NosError and the resource ids unset.
        if (response != null) {
            String contentBodyResponse;
            try {
                // OkHttp's string() reads and closes the body, so it can be read only once.
                contentBodyResponse = response.errorBody().string();

                GsonBuilder builder = new GsonBuilder();
                Gson gson = builder.create();
                // Gson returns null for an empty body, and the length check below also sends that
                // case to the generic texts.
                NosError nosError = gson.fromJson(contentBodyResponse, NosError.class);

                // A parsed error is kept only when both its title and its message are present; a
                // body with just a code falls back to the generic title and message.
                if (contentBodyResponse.length() > 0
                        && nosError != null
                        && nosError.getError() != null
                        && nosError.getError().getTitle() != null
                        && nosError.getError().getMessage() != null) {

                    this.nosError = nosError;

                } else {
                    this.errorTitleStringRes = R.string.error_generic_title;
                    this.errorMessageStringRes = R.string.error_generic_message;
                }
            } catch (IOException | JsonSyntaxException e) {

                this.errorTitleStringRes = R.string.error_generic_title;
                this.errorMessageStringRes = R.string.error_generic_message;
            }
        }
    }

    private void buildObjWithThrowable(Throwable th) {
        if (th!= null) {
            // Read timeouts and failed host lookups get their own texts; every other throwable
            // gets the generic code, title and message.
            if (th instanceof SocketTimeoutException) {

                this.errorCodeRes = R.string.error_timeout_code;
                this.errorTitleStringRes = R.string.error_timeout_title;
                this.errorMessageStringRes = R.string.error_timeout_message;

            } else if (th instanceof UnknownHostException) {

                this.errorCodeRes = R.string.error_no_connection_code;
                this.errorTitleStringRes = R.string.error_no_connection_title;
                this.errorMessageStringRes = R.string.error_no_connection_message;

            } else {

                this.errorCodeRes = R.string.error_generic_code;
                this.errorTitleStringRes = R.string.error_generic_title;
                this.errorMessageStringRes = R.string.error_generic_message;

            }
        }
    }

}
