package pt.nos.net.services.generic.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One welcome page of the splash screen: a title and a message. The remote list uses the keys
 * "title" and "message"; absent keys stay null.
 */
public class WelcomeScreenMessage {

    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("title")
    @Expose
    private String title;

    /**
     * Used by Gson when parsing the remote list.
     */
    public WelcomeScreenMessage() {
    }

    /**
     * Builds a page in code. The title comes first in the arguments, although the fields are
     * declared message first.
     */
    public WelcomeScreenMessage(String title, String message) {
        this.title = title;
        this.message = message;
    }

    public String getMessage() {
        return this.message;
    }

    public String getTitle() {
        return this.title;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
