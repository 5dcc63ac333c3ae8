/*
 * Holds the two menu lists Gson reads from the HighlightMenu and MainMenu keys, and reports
 * whether both of them arrived with entries.
 */
package pt.nos.net.model.routermanager.menu;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MenuListModel implements Serializable {


    @SerializedName("HighlightMenu")
    @Expose
    private List<Menu> highlightMenu = new ArrayList<>();
    @SerializedName("MainMenu")
    @Expose
    private List<Menu> mainMenu = new ArrayList<>();

    public List<Menu> getHighlightMenu() {
        // Falls back to a new empty list when the field is null, for example after a JSON null or
        // a setter call with null; that list is not stored, so anything added to it is lost.
        return (highlightMenu != null) ? highlightMenu : new ArrayList<Menu>();
    }

    public List<Menu> getMainMenu() {
        return (mainMenu != null) ? mainMenu : new ArrayList<Menu>();
    }

    public boolean isMenuListCorrect() {
        // True only when both lists hold at least one entry; the getters turn null into an empty
        // list, so a missing list makes this false.
        return getMainMenu() != null && getHighlightMenu() != null && getMainMenu().size() > 0 && getHighlightMenu().size() > 0;
    }

    public void setHighlightMenu(List<Menu> highlightMenu) {
        this.highlightMenu = highlightMenu;
    }

    public void setMainMenu(List<Menu> mainMenu) {
        this.mainMenu = mainMenu;
    }
}
