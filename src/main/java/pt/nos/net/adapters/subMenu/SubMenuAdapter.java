package pt.nos.net.adapters.subMenu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

import pt.nos.net.R;
import pt.nos.net.model.routermanager.menu.Menu;
import pt.nos.net.utils.views.NosTextView;

/**
 * Shows one text row per menu option, reusing rows via a tag-held holder.
 */
public class SubMenuAdapter extends ArrayAdapter<Menu> {

    public SubMenuAdapter(Context context, ArrayList<Menu> list) {
        super(context, R.layout.submenu_option_item, list);
    }

    /**
     * Class That Holds Each Item In Submenu
     */
    private static class ViewHolder {
        NosTextView submenuOptionText;
    }

    /**
     * Populates item with his respective name
     *
     * @param position
     * @param convertView
     * @param parent
     * @return
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Get data item for this position
        Menu menuOption = getItem(position);
        // Check if an existing view is being reused, otherwise inflate the view
        ViewHolder viewHolder; // view lookup cache stored in tag

        // Inflating only when there is no recycled view, and caching the lookup in the tag, avoids
        // findViewById on every scroll.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(getContext());
            convertView = inflater.inflate(R.layout.submenu_option_item, parent, false);
            viewHolder.submenuOptionText = (NosTextView) convertView.findViewById(R.id.submenuOptionText);
            convertView.setTag(viewHolder);
        } else {
            // Works only because every view this adapter returns carries a ViewHolder tag.
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Set on every call, since a reused view still shows the previous item's name.
        viewHolder.submenuOptionText.setText(menuOption.getName());

        return convertView;
    }
}
