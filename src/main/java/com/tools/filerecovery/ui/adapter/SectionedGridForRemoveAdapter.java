/*
 * Wraps a base grid adapter and inserts a header row before each run of base items, mapping
 * between list positions that include headers and the base adapter's own positions. setSections
 * sorts the caller's sections and keys them in a SparseArray by their header position. Every
 * position query and every change event from the base adapter passes through the two mapping
 * methods. Each header shows a date and a toggle that selects or clears its base range through
 * FileItemForRemoveAdapter, and the whole-list selection calls use the stored last position.
 * Headers span a full grid row when the constructor is told to set span sizes.
 */
package com.tools.filerecovery.ui.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tools.filerecovery.R;
import com.tools.filerecovery.ui.custom.MyGridLayoutManager;

import java.util.ArrayList;
import java.util.Comparator;

public class SectionedGridForRemoveAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type for headers. getItemViewType shifts base types up by one, so base type 0 becomes 1
     * and cannot equal this, and onCreateViewHolder shifts them back.
     */
    private static final int SECTION_TYPE = 0;

    /**
     * Becomes false once the base adapter reports no items, which makes getItemCount return 0 and
     * hides the headers as well.
     */
    private boolean mValid = true;
    private int mSectionResourceId;
    private int tvDateId;
    private int tvSelectAllId;
    private LayoutInflater mLayoutInflater;
    private RecyclerView.Adapter mBaseAdapter;
    /**
     * Keyed by header position. SparseArray keeps its keys ascending, and header positions grow
     * with firstPosition, so index order is also base order; the mapping loops rely on this to
     * stop early.
     */
    private SparseArray<Section> mSections = new SparseArray<Section>();
    private final Context mContext;
    private RecyclerView mRecyclerView;
    /**
     * The lastPosition of the final element of the list passed to setSections, or -1 when that
     * list is empty. It bounds the whole-list selection calls.
     */
    private int lastPosition;

    public SectionedGridForRemoveAdapter(Context context, int sectionResourceId, int tvDateId, int tvSelectAllId, RecyclerView recyclerView, RecyclerView.Adapter baseAdapter, boolean isSetSpanSize) {
        mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mSectionResourceId = sectionResourceId;
        this.tvDateId = tvDateId;
        this.tvSelectAllId = tvSelectAllId;
        mBaseAdapter = baseAdapter;
        mContext = context;
        this.mRecyclerView = recyclerView;

        // A changed range is forwarded at its sectioned positions. An insert or removal shifts the
        // base positions that the sections hold, so the whole list is redrawn from the sections
        // the caller sets again.
        mBaseAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                mValid = mBaseAdapter.getItemCount() > 0;
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                mValid = mBaseAdapter.getItemCount() > 0;
                // A changed range can cover headers, so the count is taken between the two mapped
                // ends. With headers at 0 and 4, base items 2..3 map to rows 3..5, so three rows
                // are notified.
                int start = positionToSectionedPosition(positionStart);
                notifyItemRangeChanged(start, positionToSectionedPosition(positionStart + itemCount - 1) - start + 1);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                mValid = mBaseAdapter.getItemCount() > 0;
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                mValid = mBaseAdapter.getItemCount() > 0;
                notifyDataSetChanged();
            }

        });
        if (isSetSpanSize) {
            // The RecyclerView must already hold a MyGridLayoutManager, or this cast throws.
            MyGridLayoutManager layoutManager = ((MyGridLayoutManager) mRecyclerView.getLayoutManager());
            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // A header takes every span so that it starts its own row; an item takes one
                    // span.
                    if (isSectionHeaderPosition(position)) {
                        layoutManager.setIsHeader(true);
                        return layoutManager.getSpanCount();
                    }
                    layoutManager.setIsHeader(false);
                    return 1;
                }
            });
        }
    }

    public RecyclerView.Adapter getBaseAdapter() {
        return mBaseAdapter;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == SECTION_TYPE) {
            final View view = LayoutInflater.from(mContext).inflate(mSectionResourceId, parent, false);
            return new SectionViewHolder(view, tvDateId, tvSelectAllId);
        } else {
            // Undoes the one-step shift applied in getItemViewType.
            return mBaseAdapter.onCreateViewHolder(parent, viewType - 1);
        }

    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (isSectionHeaderPosition(position)) {
            ((SectionViewHolder) holder).tvDate.setText(mSections.get(position).getTvDate());
            // Shows cancel when every item in the section's base range is selected and select
            // otherwise. The base adapter must be a FileItemForRemoveAdapter for this cast.
            if (!((FileItemForRemoveAdapter) mBaseAdapter).isSelectAll(mSections.get(position).firstPosition, mSections.get(position).lastPosition)) {
                ((SectionViewHolder) holder).tvSelectAll.setText(mContext.getString(R.string.select));
            } else {
                ((SectionViewHolder) holder).tvSelectAll.setText(mContext.getString(R.string.cancel));
            }
            ((SectionViewHolder) holder).tvSelectAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Looks the section up by the position captured at this bind, and flips the
                    // label directly without rebinding the row.
                    if (!((FileItemForRemoveAdapter) mBaseAdapter).isSelectAll(mSections.get(position).firstPosition, mSections.get(position).lastPosition)) {
                        ((FileItemForRemoveAdapter) mBaseAdapter).selectAll(mSections.get(position).firstPosition, mSections.get(position).lastPosition);
                        ((SectionViewHolder) holder).tvSelectAll.setText(mContext.getString(R.string.cancel));
                    } else {
                        ((FileItemForRemoveAdapter) mBaseAdapter).cancelAll(mSections.get(position).firstPosition, mSections.get(position).lastPosition);
                        ((SectionViewHolder) holder).tvSelectAll.setText(mContext.getString(R.string.select));
                    }
                }
            });
        } else {
            // Keeps the base index below the base adapter's size while the sections are stale.
            if (sectionedPositionToPosition(position) < mBaseAdapter.getItemCount()) {
                mBaseAdapter.onBindViewHolder(holder, sectionedPositionToPosition(position));
            }
        }
    }

    /**
     * Covers base positions 0 through lastPosition. With no sections, that range is 0 to -1.
     */
    public void selectAllItem() {
        ((FileItemForRemoveAdapter) mBaseAdapter).selectAll(0, lastPosition);
    }

    public void cancelAllItem() {
        ((FileItemForRemoveAdapter) mBaseAdapter).cancelAll(0, lastPosition);
    }

    public boolean isSelectAll() {
        return ((FileItemForRemoveAdapter) mBaseAdapter).isSelectAll(0, lastPosition);
    }


    public void selectAllItemWithoutRecommend() {
        ((FileItemForRemoveAdapter) mBaseAdapter).selectAllWithoutRecommend(0, lastPosition);
    }

    @Override
    public int getItemViewType(int position) {
        return (isSectionHeaderPosition(position))
                ? SECTION_TYPE
                : mBaseAdapter.getItemViewType(sectionedPositionToPosition(position)) + 1;
    }

    /**
     * Any exception is swallowed; because the map is cleared first, a failure leaves no headers
     * and no refresh. An empty list leaves no headers and no last position (-1).
     */
    public void setSections(ArrayList<Section> sections) {
        try {
            mSections.clear();
            // Read before the sort below, so it follows the order the caller passed.
            lastPosition = sections.isEmpty() ? -1 : sections.get(sections.size() - 1).lastPosition;
            sections.sort(new Comparator<Section>() {
                @Override
                public int compare(Section first, Section second) {
                    return Integer.compare(first.firstPosition, second.firstPosition);
                }
            });
            int offset = 0; // offset positions for the headers we're adding
            for (Section section : sections) {
                // Each earlier header pushes this one down by one row: sections starting at base 0
                // and 3 get headers at 0 and 4.
                section.sectionedPosition = section.firstPosition + offset;
                mSections.append(section.sectionedPosition, section);
                ++offset;
            }
            notifyDataSetChanged();
        } catch (Exception e) {

        }
    }

    public SparseArray<Section> getSections() {
        return mSections;
    }

    /**
     * Adds one for each section that starts at or before the base position: with headers at 0 and
     * 4, base 3 maps to 5.
     */
    public int positionToSectionedPosition(int position) {
        int offset = 0;
        for (int i = 0; i < mSections.size(); i++) {
            if (mSections.valueAt(i).firstPosition > position) {
                break;
            }
            ++offset;
        }
        return position + offset;
    }

    /**
     * A header has no base index and yields NO_POSITION. Any other position loses one for each
     * header at or before it, so 5 maps back to 3.
     */
    public int sectionedPositionToPosition(int sectionedPosition) {
        if (isSectionHeaderPosition(sectionedPosition)) {
            return RecyclerView.NO_POSITION;
        }

        int offset = 0;
        for (int i = 0; i < mSections.size(); i++) {
            if (mSections.valueAt(i).sectionedPosition > sectionedPosition) {
                break;
            }
            --offset;
        }
        return sectionedPosition + offset;
    }

    public boolean isSectionHeaderPosition(int position) {
        // A position is a header only if it is a key in mSections, so stale keys still count until
        // setSections runs again.
        return mSections.get(position) != null;
    }

    @Override
    public long getItemId(int position) {
        // Header ids count down from Integer.MAX_VALUE by key index: the first header gets
        // MAX_VALUE and the second one less.
        return isSectionHeaderPosition(position)
                ? Integer.MAX_VALUE - mSections.indexOfKey(position)
                : mBaseAdapter.getItemId(sectionedPositionToPosition(position));
    }

    @Override
    public int getItemCount() {
        return (mValid ? mBaseAdapter.getItemCount() + mSections.size() : 0);
    }


    public static class SectionViewHolder extends RecyclerView.ViewHolder {
        public TextView tvDate;
        public TextView tvSelectAll;

        public SectionViewHolder(View view, int tvDateId, int tvSelectAllId) {
            super(view);
            tvDate = view.findViewById(tvDateId);
            tvSelectAll = view.findViewById(tvSelectAllId);

        }
    }

    /**
     * firstPosition and lastPosition are the base positions bounding the section's items;
     * setSections fills in sectionedPosition.
     */
    public static class Section {
        int firstPosition;
        int lastPosition;
        int sectionedPosition;
        CharSequence tvDate;

        public Section(int firstPosition, int lastPosition, CharSequence tvDate) {
            this.firstPosition = firstPosition;
            this.lastPosition = lastPosition;
            this.tvDate = tvDate;
        }

        public CharSequence getTvDate() {
            return tvDate;
        }
    }
}
