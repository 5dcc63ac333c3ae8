package pt.nos.net.services.generic.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One named value from "custom.settings", e.g. "welcome_messages_url" or "help_page_url".
 * Bootstrap.getCustomSetting looks these up by name, ignoring case.
 */
public class CustomSetting {

    @SerializedName("name")
    @Expose
    private String name;

    /**
     * Held as text. Gson reads a JSON number or boolean in this field as its text, so 5 becomes
     * "5".
     */
    @SerializedName("value")
    @Expose
    private String value;

    public String getName() {
        return this.name;
    }

    public String getValue() {
        return this.value;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
