/*
 * Stand-in for the unserved library header-decor (ca.barrenechea.widget.recyclerview.decoration),
 * with only the members this app calls.
 */
package ca.barrenechea.widget.recyclerview.decoration;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

/**
 * Supplies the headers that StickyHeaderDecoration draws. Rows with the same header id share one
 * header, drawn above the first of them; rows sharing an id must be adjacent.
 */
public interface StickyHeaderAdapter<T extends RecyclerView.ViewHolder> {

    long getHeaderId(int position);

    T onCreateHeaderViewHolder(ViewGroup parent);

    void onBindHeaderViewHolder(T viewholder, int position);
}
