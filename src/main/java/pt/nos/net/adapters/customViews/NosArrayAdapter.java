/*
 * Feeds a spinner from a caller-supplied list, drawing the selected item with a custom text layout
 * and collapsing one chosen position in the drop-down so that entry takes no space there. Count
 * and items are read straight from the list held here, so changes to that list show on the next
 * redraw.
 */
package pt.nos.net.adapters.customViews;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import pt.nos.net.R;
import pt.nos.net.utils.views.NosTextView;

/**
 * Adapter for custom spinners
 * */
public class NosArrayAdapter<T> extends ArrayAdapter<T> {

    private final LayoutInflater inflater;
    private final ArrayList<T> list;
    private int hidingItemIndex;
    private Context context;

    public NosArrayAdapter(Context context, int resource, int textViewResourceId, ArrayList<T> list, int hideItemHackIndex) {
        super(context, resource, textViewResourceId, list);
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.list = list;
        hidingItemIndex = hideItemHackIndex;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        View view;
        // The hidden row is an empty TextView set to GONE; an index of -1 or any index outside the
        // list hides nothing.
        if (position == hidingItemIndex) {
            view = new TextView(getContext());
            view.setVisibility(View.GONE);
        } else {
            // Passing null instead of convertView stops the base adapter from reusing a recycled
            // hidden TextView, which lacks the text view that the resource id points to.
            view = super.getDropDownView(position, null, parent);
        }
        return view;
    }

    @Override
    public T getItem(int position) {
        return list.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        T item = getItem(position);

        // A fresh view is inflated on every call, ignoring convertView; the text is the item's
        // toString(), so a null item throws.
        View view = inflater.inflate(R.layout.custom_spinner_item_layout,null, true);
        NosTextView customText = (NosTextView) view.findViewById(R.id.customText);
        customText.setText(item.toString());

        return view;
    }

}
