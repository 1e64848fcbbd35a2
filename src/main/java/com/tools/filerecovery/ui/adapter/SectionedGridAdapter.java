/*
 * Wraps a base adapter and places header rows among its items to form dated sections in a grid.
 * Sections map base ranges to headers kept in a SparseArray keyed by sectioned position, and the
 * two conversion methods translate between this adapter's positions and the base adapter's by
 * counting headers. View types and item ids are shifted so headers and base rows never clash, and
 * an optional span lookup makes headers fill a whole grid row. Each header shows its date and a
 * select or cancel label that reads and sets the selection of its base range through the base
 * adapter, which must be a FileItemAdapter.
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

/**
 * {@link RecyclerView.Adapter} that can display a {@link Section}.
 */
public class SectionedGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Base view types are returned plus one, so a base type 0 becomes 1 and never collides with
     * this header type.
     */
    private static final int SECTION_TYPE = 0;
    private final Context mContext;
    /**
     * When false, getItemCount reports zero and hides the headers too; the observer sets it false
     * whenever the base adapter becomes empty.
     */
    private boolean mValid = true;
    private LayoutInflater mLayoutInflater;
    private RecyclerView.Adapter mBaseAdapter;
    /**
     * SparseArray keeps its keys sorted, so valueAt walks the sections in position order;
     * setSections rebuilds it.
     */
    private SparseArray<Section> mSections = new SparseArray<>();
    private RecyclerView mRecyclerView;
    private int mSectionResourceId;

    private int tvDateId;
    private int tvSelectAllId;

    public SectionedGridAdapter(Context context, int sectionResourceId, int tvDateId, int tvSelectAllId, RecyclerView recyclerView, RecyclerView.Adapter baseAdapter, boolean isSetSpanSize) {
        mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mSectionResourceId = sectionResourceId;
        this.tvDateId = tvDateId;
        this.tvSelectAllId = tvSelectAllId;
        mBaseAdapter = baseAdapter;
        mContext = context;
        mRecyclerView = recyclerView;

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
                // With sections starting at base 0 and 3 (headers at 0 and 4), a change to base
                // 2..3 maps to rows 3 and 5, so three rows from 3 are notified, header 4 included.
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
            // Section headers span the full row, items take one column
            final MyGridLayoutManager layoutManager = (MyGridLayoutManager) mRecyclerView.getLayoutManager();
            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (isSectionHeaderPosition(position)) {
                        // The header flag is set on every lookup, so it holds the kind of
                        // whichever position was queried last.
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

    /**
     * The view ids come from the caller, so any header layout can be used; an id missing from that
     * layout leaves its field null.
     */
    public static class SectionViewHolder extends RecyclerView.ViewHolder {
        public TextView tvDate;
        public TextView tvSelectAll;
        public SectionViewHolder(View view, int tvDateId, int tvSelectAllId) {
            super(view);
            tvDate = view.findViewById(tvDateId);
            tvSelectAll = view.findViewById(tvSelectAllId);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == SECTION_TYPE) {
            View view = LayoutInflater.from(mContext).inflate(mSectionResourceId, parent, false);
            return new SectionViewHolder(view, tvDateId, tvSelectAllId);
        } else {
            // Subtracting one undoes the shift from getItemViewType, so the base adapter sees its
            // own view types.
            return mBaseAdapter.onCreateViewHolder(parent, viewType - 1);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (isSectionHeaderPosition(position)) {
            if (sectionedPositionToPosition(position) >= getItemCount()) {
                return;
            }
            (( SectionViewHolder ) holder ).tvDate.setText(mSections.get(position).getTvDate());
            // The label reads cancel when every item in the section's inclusive base range is
            // selected, and select otherwise; position is a key of mSections here, so each lookup
            // finds the section.
            if (!((FileItemAdapter) mBaseAdapter).isSelectAll(mSections.get(position).firstPosition, mSections.get(position).lastPosition)) {
                (( SectionViewHolder ) holder ).tvSelectAll.setText(mContext.getString(R.string.select));
            } else {
                (( SectionViewHolder ) holder ).tvSelectAll.setText(mContext.getString(R.string.cancel));
            }
            (( SectionViewHolder ) holder ).tvSelectAll.setOnClickListener(new View.OnClickListener() {
                // The click tests the range again instead of trusting the label, then selects or
                // clears it and flips the label at once; position is the one captured when the
                // header was bound.
                @Override
                public void onClick(View v) {
                    if (!((FileItemAdapter) mBaseAdapter).isSelectAll(mSections.get(position).firstPosition, mSections.get(position).lastPosition)) {
                        ((FileItemAdapter) mBaseAdapter).selectAll(mSections.get(position).firstPosition, mSections.get(position).lastPosition);
                        (( SectionViewHolder ) holder ).tvSelectAll.setText(mContext.getString(R.string.cancel));
                    } else {
                        ((FileItemAdapter) mBaseAdapter).cancelAll(mSections.get(position).firstPosition, mSections.get(position).lastPosition);
                        (( SectionViewHolder ) holder ).tvSelectAll.setText(mContext.getString(R.string.select));
                    }
                }
            });
        } else {
            // A row whose mapped base position is past the base adapter's end is left unbound.
            if (sectionedPositionToPosition(position) >= mBaseAdapter.getItemCount()) {
                return;
            }
            mBaseAdapter.onBindViewHolder(holder, sectionedPositionToPosition(position));
        }
    }

    @Override
    public int getItemViewType(int position) {
        return isSectionHeaderPosition(position)
                ? SECTION_TYPE
                : mBaseAdapter.getItemViewType(sectionedPositionToPosition(position)) + 1;
    }

    /**
     * firstPosition and lastPosition are base positions, both inclusive as the range loops read
     * them; sectionedPosition is filled in only by setSections.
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

        /**
         * Changes only the stored base position; the header's key in mSections stays as it was
         * until setSections runs again.
         */
        public void reduceLastPosition() {
            this.lastPosition--;
        }

        public void reduceFirstPosition() {
            this.firstPosition--;
        }

        public CharSequence getTvDate() {
            return tvDate;
        }
    }

    /**
     * Sorts the caller's list in place by firstPosition, then gives each section its first
     * position plus the number of headers before it; sections at 0, 3 and 7 put headers at 0, 4
     * and 9.
     */
    public void setSections(ArrayList<Section> sections) {
        mSections.clear();
        sections.sort(new Comparator<Section>() {
            @Override
            public int compare(Section first, Section second) {
                return Integer.compare(first.firstPosition, second.firstPosition);
            }
        });
        int offset = 0;
        for (Section section : sections) {
            section.sectionedPosition = section.firstPosition + offset;
            mSections.append(section.sectionedPosition, section);
            ++offset;
        }
        notifyDataSetChanged();
    }

    public SparseArray<Section> getSections() {
        return mSections;
    }

    /**
     * Adds one for each section that starts at or before position; with headers at 0, 4 and 9,
     * base 5 passes the first two sections and maps to 7.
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
     * Subtracts one for each header at or before the given row; with headers at 0, 4 and 9, row 7
     * maps back to base 5, while a header row gives NO_POSITION.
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
        return mSections.get(position) != null;
    }

    @Override
    public long getItemId(int position) {
        // Header ids count down from Integer.MAX_VALUE by header index, so the first header gets
        // MAX_VALUE and the second one less; base rows keep the base adapter's ids.
        return isSectionHeaderPosition(position)
                ? Integer.MAX_VALUE - mSections.indexOfKey(position)
                : mBaseAdapter.getItemId(sectionedPositionToPosition(position));
    }

    @Override
    public int getItemCount() {
        // Each section adds one header row to the base count.
        return (mValid ? mBaseAdapter.getItemCount() + mSections.size() : 0);
    }
}
