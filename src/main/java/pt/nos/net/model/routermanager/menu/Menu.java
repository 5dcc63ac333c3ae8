/*
 * Models one navigation menu entry that Gson fills from JSON under the capitalised keys on its
 * exposed fields, with child entries of the same type nested through SubMenuItem. getMenuSelector
 * turns the entry's node id into a selector drawable from the app resources and falls back to a
 * transparent drawable. The divider flag has no Expose or SerializedName, unlike the JSON-backed
 * fields, and is set only in code. Because the class is Serializable, an entry can go through Java
 * serialization together with its child list.
 */
package pt.nos.net.model.routermanager.menu;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import pt.nos.net.R;
import pt.nos.net.model.routermanager.menu.enums.MenuNodeIdEnum;

public class Menu implements Serializable {

    @SerializedName("Expanded")
    @Expose
    private boolean expanded;
    @SerializedName("IconUrl")
    @Expose
    private String iconUrl;
    @SerializedName("Name")
    @Expose
    private String name;
    @SerializedName("NodeId")
    @Expose
    private MenuNodeIdEnum nodeId;
    @SerializedName("Order")
    @Expose
    private int order;
    /**
     * Child entries of the same type read from SubMenuItem; there is no initializer, so it stays
     * null when nothing assigns it, and getSubMenuEntry hands it back unchanged.
     */
    @SerializedName("SubMenuItem")
    @Expose
    private List<Menu> subMenuItem;
    @SerializedName("Tooltip")
    @Expose
    private String tooltip;

    /**
     * Set only through the constructor or setDivider, with no JSON key mapped to it.
     */
    private boolean isDivider = false;

    /**
     * The only constructor, so code that builds an entry by hand must choose the divider flag up
     * front; every other field keeps its default until a setter runs.
     */
    public Menu(boolean isDivider) {
        this.isDivider = isDivider;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    /**
     * Starts from a transparent drawable and replaces it only when nodeId matches one of the
     * listed cases; for example MENUWIFI loads the wifi selector resource, while a null nodeId or
     * any constant not listed returns the transparent fallback.
     */
    public Drawable getMenuSelector(Context context) {
        Drawable menuSelector = new ColorDrawable(Color.TRANSPARENT);
        // Switching on a null enum throws NullPointerException, so this check keeps entries
        // without a node id on the fallback.
        if (nodeId != null) {
            switch (nodeId) {
                case MENUDASHBOARD:
                    menuSelector = ContextCompat.getDrawable(context, R.drawable.selector_ic_menu_home_item);
                    break;
                case MENUNETWORKMAP:
                    menuSelector = ContextCompat.getDrawable(context, R.drawable.selector_ic_menu_networkmap_item);
                    break;
                case MENUWIFI:
                    menuSelector = ContextCompat.getDrawable(context, R.drawable.selector_ic_menu_wifi_item);
                    break;
                case MENUWIFIGUESTACCESS:
                    menuSelector = ContextCompat.getDrawable(context, R.drawable.selector_ic_menu_wifiguestaccess_item);
                    break;
                case MENUWIFIGREENWIFI:
                    menuSelector = ContextCompat.getDrawable(context, R.drawable.selector_ic_menu_greenwifi_item);
                    break;
                case MENUACCESSCONTROL:
                    menuSelector = ContextCompat.getDrawable(context, R.drawable.selector_ic_menu_accesscontrol_item);
                    break;
                case MENUCONFIGURATION:
                    menuSelector = ContextCompat.getDrawable(context, R.drawable.selector_ic_menu_configuration_item);
                    break;
                case MENUROUTERMANAGEMENT:
                    menuSelector = ContextCompat.getDrawable(context, R.drawable.selector_ic_menu_routermanagement_item);
                    break;
                case MENUSELECTDEVICE:
                    menuSelector = ContextCompat.getDrawable(context, R.drawable.selector_ic_menu_selectdevice_item);
                    break;
                case MENUHELP:
                    menuSelector = ContextCompat.getDrawable(context, R.drawable.selector_ic_menu_help_item);
                    break;
            }
        }
        return menuSelector;
    }

    public String getName() {
        return name;
    }

    public MenuNodeIdEnum getNodeId() {
        return nodeId;
    }

    public int getOrder() {
        return order;
    }

    /**
     * Returns the list as held, possibly null, unlike the MenuListModel getters, which swap null
     * for an empty list.
     */
    public List<Menu> getSubMenuEntry() {
        return subMenuItem;
    }

    public String getTooltip() {
        return tooltip;
    }

    public boolean isDivider() {
        return isDivider;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setDivider(boolean isDivider) {
        this.isDivider = isDivider;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNodeId(MenuNodeIdEnum nodeId) {
        this.nodeId = nodeId;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setSubMenuEntry(List<Menu> subMenuItem) {
        this.subMenuItem = subMenuItem;
    }

    public void setTooltip(String tooltip) {
        this.tooltip = tooltip;
    }
}
