/*
 * Builds the rows of a navigation menu list and marks the selected row. getView inflates a row or
 * reuses a recycled one, using a cached holder of its child views. A divider entry shows only the
 * divider view. Any other entry shows its icon selector and name, with the title set to inactive.
 * The icon and title are marked selected only on the row at lastSelectedPosition. setViewActive
 * and setViewInactive restyle a single row view the caller already holds, without changing
 * lastSelectedPosition or redrawing the list. defaultSelectedPosition and refreshAfterDefault are
 * stored for callers; getView reads neither of them.
 */
package pt.nos.net.adapters.menu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;

import pt.nos.net.R;
import pt.nos.net.model.routermanager.menu.Menu;
import pt.nos.net.utils.views.NosTextView;

public class MenuListAdapter extends ArrayAdapter<Menu> {
    /**
     * Changing this redraws the list only when setDefaultSelectedPosition is called with refresh
     * true; the highlight itself follows lastSelectedPosition.
     */
    private int defaultSelectedPosition;
    /**
     * Starts at 0, so the first row is drawn as selected until a caller sets another position.
     */
    private int lastSelectedPosition = 0;
    /**
     * Only stored and returned here; the adapter never reads it itself.
     */
    private boolean refreshAfterDefault = true;

    public MenuListAdapter(Context context, ArrayList<Menu> items, int defaultSelected) {
        super(context, R.layout.navigation_menu_item, items);
        this.defaultSelectedPosition = defaultSelected;
    }

    public int getDefaultSelectedPosition() {
        return defaultSelectedPosition;
    }

    public int getLastSelectedPosition() {
        return lastSelectedPosition;
    }

    public boolean getRefreshAfterDefault() {
        return refreshAfterDefault;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Menu item = getItem(position);

        ViewHolder holder;

        // Inflates a row and its holder only when there is no recycled view; a recycled view
        // brings back the holder saved in its tag.
        if(convertView == null){
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.navigation_menu_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }

        // A divider row hides the icon and title, so its icon background and text are left as an
        // earlier entry set them.
        if(item.isDivider()){
            holder.menuDivider.setVisibility(View.VISIBLE);
            holder.menuIcon.setVisibility(View.GONE);
            holder.menuTitle.setVisibility(View.GONE);
        }else {
            holder.menuDivider.setVisibility(View.GONE);
            holder.menuIcon.setVisibility(View.VISIBLE);
            holder.menuTitle.setVisibility(View.VISIBLE);

            holder.menuIcon.setBackground(item.getMenuSelector(getContext()));
            holder.menuTitle.setText(item.getName());
            // Reset on every bind, so a recycled row that setViewActive styled as active goes back
            // to inactive styling, even on the selected row.
            holder.menuTitle.setInactive();
        }

        // Applied to divider rows as well. Example: with lastSelectedPosition 2, row 2's icon and
        // title are selected and every other row, recycled ones included, is cleared.
        holder.menuIcon.setSelected((position == lastSelectedPosition));
        holder.menuTitle.setSelected((position == lastSelectedPosition));
        return convertView;
    }

    public void setDefaultSelectedPosition(int defaultSelectedPosition, boolean refresh) {
        this.defaultSelectedPosition = defaultSelectedPosition;
        if(refresh)
            this.notifyDataSetChanged();
    }

    /**
     * Does not call notifyDataSetChanged. Rows already on screen keep their state until they are
     * redrawn, so callers use setViewActive and setViewInactive to update visible rows at once.
     */
    public void setLastSelectedPosition(int lastSelectedPosition) {
        this.lastSelectedPosition = lastSelectedPosition;
    }

    public void setRefreshAfterDefault(boolean refreshAfterDefault) {
        this.refreshAfterDefault = refreshAfterDefault;
    }

    /**
     * position must be a valid list index; a null Menu entry or a null row view leaves the row
     * untouched. The title view must be a NosTextView for the cast below.
     */
    public void setViewActive(View nav_menu_item, int position){
        if(getItem(position) != null) {
            if (nav_menu_item != null) {
                nav_menu_item.findViewById(R.id.nav_menu_icon_image).setSelected(true);
                nav_menu_item.findViewById(R.id.nav_menu_title_text).setSelected(true);
                ((NosTextView)nav_menu_item.findViewById(R.id.nav_menu_title_text)).setActive();
            }
        }
    }

    /**
     * Mirrors setViewActive: it clears the selected state and sets the title inactive, again
     * without touching lastSelectedPosition.
     */
    public void setViewInactive(View nav_menu_item, int position){
        if(getItem(position) != null) {
            if (nav_menu_item != null) {
                nav_menu_item.findViewById(R.id.nav_menu_icon_image).setSelected(false);
                nav_menu_item.findViewById(R.id.nav_menu_title_text).setSelected(false);
                ((NosTextView)nav_menu_item.findViewById(R.id.nav_menu_title_text)).setInactive();
            }
        }
    }

    /**
     * Caches the child views found once per inflated row, so getView does not repeat findViewById
     * when a row is recycled.
     */
    private static class ViewHolder {
        LinearLayout menuEntryVIew;
        ImageView menuIcon;
        NosTextView menuTitle;
        View menuDivider;

        ViewHolder(View view) {
            menuEntryVIew = (LinearLayout) view.findViewById(R.id.nav_menu_entry_view);
            menuIcon = (ImageView) view.findViewById(R.id.nav_menu_icon_image);
            menuTitle = (NosTextView) view.findViewById(R.id.nav_menu_title_text);
            menuDivider = view.findViewById(R.id.nav_menu_divider);
        }
    }
}
