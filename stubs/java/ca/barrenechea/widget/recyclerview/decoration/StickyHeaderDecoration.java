/*
 * Stand-in for the unserved library header-decor (ca.barrenechea.widget.recyclerview.decoration),
 * with only the members this app calls. Headers are drawn in place above the first row of their
 * group; unlike the library, the top header does not stick while scrolling.
 */
package ca.barrenechea.widget.recyclerview.decoration;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

/**
 * Reserves room above the first row of each header id and draws the adapter's header there.
 * One header holder is created and bound per header id, then kept.
 */
@SuppressWarnings("unchecked")
public class StickyHeaderDecoration extends RecyclerView.ItemDecoration {

    private final Map<Long, RecyclerView.ViewHolder> mHeaderCache = new HashMap<>();
    private final StickyHeaderAdapter mAdapter;
    private int mLayoutWidth = -1;

    public StickyHeaderDecoration(StickyHeaderAdapter adapter) {
        mAdapter = adapter;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int headerHeight = 0;
        if (position != RecyclerView.NO_POSITION && hasHeader(position)) {
            headerHeight = getHeader(parent, position).itemView.getHeight();
        }
        outRect.set(0, headerHeight, 0, 0);
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || !hasHeader(position)) {
                continue;
            }
            View header = getHeader(parent, position).itemView;
            canvas.save();
            canvas.translate(child.getLeft(), child.getY() - header.getHeight());
            header.draw(canvas);
            canvas.restore();
        }
    }

    /** The first row, and every row whose header id differs from the row before, gets a header. */
    private boolean hasHeader(int position) {
        return position == 0 || mAdapter.getHeaderId(position - 1) != mAdapter.getHeaderId(position);
    }

    private RecyclerView.ViewHolder getHeader(RecyclerView parent, int position) {
        // Headers are laid out to the list's inner width, again whenever that width changes. The
        // layout manager knows the width while the list is still being measured.
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        int outerWidth = layoutManager != null ? layoutManager.getWidth() : parent.getWidth();
        int width = Math.max(outerWidth - parent.getPaddingLeft() - parent.getPaddingRight(), 0);
        if (width != mLayoutWidth) {
            mLayoutWidth = width;
            for (RecyclerView.ViewHolder cached : mHeaderCache.values()) {
                layoutHeader(cached.itemView, width);
            }
        }
        long key = mAdapter.getHeaderId(position);
        RecyclerView.ViewHolder holder = mHeaderCache.get(key);
        if (holder == null) {
            holder = mAdapter.onCreateHeaderViewHolder(parent);
            mAdapter.onBindHeaderViewHolder(holder, position);
            layoutHeader(holder.itemView, width);
            mHeaderCache.put(key, holder);
        }
        return holder;
    }

    private void layoutHeader(View header, int width) {
        ViewGroup.LayoutParams params = header.getLayoutParams();
        int paramWidth = params != null ? params.width : ViewGroup.LayoutParams.MATCH_PARENT;
        int paramHeight = params != null ? params.height : ViewGroup.LayoutParams.WRAP_CONTENT;
        int widthSpec = View.MeasureSpec.makeMeasureSpec(width, width > 0 ? View.MeasureSpec.EXACTLY : View.MeasureSpec.UNSPECIFIED);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        header.measure(ViewGroup.getChildMeasureSpec(widthSpec, 0, paramWidth),
                ViewGroup.getChildMeasureSpec(heightSpec, 0, paramHeight));
        header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
    }
}
