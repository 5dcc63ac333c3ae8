/*
 * Gson maps the JSON codes "0" to "3" onto site survey states, from NO_DATA through ERROR.
 */
package pt.nos.net.model.routermanager.interfaces.enums;

import com.google.gson.annotations.SerializedName;

public enum SiteSurveyStatusEnum {
    @SerializedName("0") NO_DATA,
    @SerializedName("1") SUCCESS,
    @SerializedName("2") IN_PROGRESS,
    @SerializedName("3") ERROR

}
