/*
 * Lists scanned files of one media type in a RecyclerView, filled at construction from the scan
 * utility held by ScanActivity. The type fixed in the constructor decides which bind method fills
 * every row, and that method makes its own layout visible inside the shared item_file view. A tap
 * on a select icon toggles the flag on the ScannedItem itself, reports it to the
 * OnClickItemToSelect callback and redraws all rows. Taps on the content ask the callback to open
 * the item. Bulk select and cancel act on an index range and report only the items whose flag
 * changed.
 */
package com.tools.filerecovery.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.tools.filerecovery.R;
import com.tools.filerecovery.constant.Constant;
import com.tools.filerecovery.interfaces.OnClickItemToSelect;
import com.tools.filerecovery.model.ScannedItem;
import com.tools.filerecovery.ui.activity.ScanActivity;
import com.tools.filerecovery.util.ScanUtil;

import java.util.ArrayList;

public class FileItemAdapter extends RecyclerView.Adapter<FileItemAdapter.FileItemViewHolder> {

    private final Context                 mContext;
    /**
     * Holds the same ScannedItem references that getListOfItems returned, so selection flags set
     * here are seen by any other holder of those objects.
     */
    private final ArrayList<ScannedItem> mItems = new ArrayList<>();
    /**
     * Counts addItem calls; removals leave it unchanged.
     */
    private       int                    mCurrentItemId = 0;
    /**
     * One of the Constant TYPE_ values, fixed for the adapter's life; any other value makes
     * onBindViewHolder bind nothing.
     */
    private final int                    type;
    private final OnClickItemToSelect    callback;

    public FileItemAdapter(Context context, int type, OnClickItemToSelect callback) {
        this.mContext = context;
        this.type = type;
        this.callback = callback;

        // With no scan utility the adapter starts empty. Otherwise items are inserted at matching
        // indexes, which keeps the source order.
        ScanUtil scanUtil = ScanActivity.Companion.getScanUtil();
        ArrayList<ScannedItem> items = new ArrayList<>();
        if (scanUtil != null) {
            items = scanUtil.getListOfItems();
        }
        for (int i = 0; i < items.size(); i++) {
            addItem(i, items.get(i));
        }
    }

    /**
     * Looks up the views of all four layouts in item_file at once; the type argument is not used.
     * Each bind method touches only the fields of its own layout.
     */
    public static class FileItemViewHolder extends RecyclerView.ViewHolder {
        public ImageView        itemPhoto;
        public ImageView        icSelectPhoto;
        public ImageView        itemVideo;
        public ImageView        icSelectVideo;
        public ImageView        icPlayVideo;
        public ImageView        icSelectAudio;
        public ImageView        icSelectDocument;
        public CardView         layoutPhoto;
        public CardView         layoutVideo;
        public TextView         tvAudioName;
        public TextView         tvAudioDuration;
        public TextView         tvAudioSize;
        public TextView         tvVideoDuration;
        public TextView         tvDocumentName;
        public TextView         tvDocumentSize;
        public ConstraintLayout layoutAudio;
        public ConstraintLayout layoutDocument;
        public ConstraintLayout rootView;

        public FileItemViewHolder(View view, int type) {
            super(view);

            this.itemPhoto = view.findViewById(R.id.imgPhoto);
            this.icSelectPhoto = view.findViewById(R.id.icSelectPhoto);
            this.itemVideo = view.findViewById(R.id.imgVideo);
            this.icSelectVideo = view.findViewById(R.id.icSelectVideo);
            this.icPlayVideo = view.findViewById(R.id.icPlayVideo);
            this.icSelectAudio = view.findViewById(R.id.icSelectAudio);
            this.icSelectDocument = view.findViewById(R.id.icSelectDocument);
            this.layoutPhoto = view.findViewById(R.id.layoutPhotoItem);
            this.layoutVideo = view.findViewById(R.id.layoutVideoItem);
            this.tvAudioName = view.findViewById(R.id.tvAudioName);
            this.tvAudioDuration = view.findViewById(R.id.tvAudioDuration);
            this.tvAudioSize = view.findViewById(R.id.tvAudioSize);
            this.tvVideoDuration = view.findViewById(R.id.tvVideoDuration);
            this.tvDocumentName = view.findViewById(R.id.tvDocumentName);
            this.tvDocumentSize = view.findViewById(R.id.tvDocumentSize);
            this.layoutAudio = view.findViewById(R.id.layoutAudioItem);
            this.layoutDocument = view.findViewById(R.id.layoutDocumentItem);
            this.rootView = view.findViewById(R.id.rootView);
        }
    }

    @NonNull
    @Override
    public FileItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(mContext).inflate(R.layout.item_file, parent, false);
        return new FileItemViewHolder(convertView, type);
    }

    @Override
    public void onBindViewHolder(final FileItemViewHolder holder, final int position) {
        // Constant.TYPE_PHOTOS = photo, Constant.TYPE_VIDEO = video, Constant.TYPE_AUDIO = audio,
        // Constant.TYPE_DOCUMENT = document
        switch (type) {
            case Constant.TYPE_PHOTOS:
                bindPhotos(holder, position);
                break;
            case Constant.TYPE_VIDEO:
                bindVideo(holder, position);
                break;
            case Constant.TYPE_AUDIO:
                bindAudio(holder, position);
                break;
            case Constant.TYPE_DOCUMENT:
                bindDocument(holder, position);
                break;
        }
    }

    /**
     * Fills a document row. A position past the end or a null entry returns early and leaves the
     * recycled row as it was.
     */
    private void bindDocument(FileItemViewHolder holder, int position) {
        if (position >= mItems.size()) return;
        if (mItems.get(position) == null) return;
        final ScannedItem item = mItems.get(position);

        // Only this layout's visibility is set here; the other layouts' views are not changed.
        holder.layoutDocument.setVisibility(View.VISIBLE);
        holder.tvDocumentName.setText(mItems.get(position).getName());
        holder.tvDocumentSize.setText(mItems.get(position).getSize());

        if (mItems.get(position).isSelected()) {
            holder.icSelectDocument.setImageResource(R.drawable.ic_selected);
        }
        else {
            holder.icSelectDocument.setImageResource(R.drawable.ic_unselected_in_change_theme);
        }

        // A TextView runs its marquee only while selected, so this lets a long name scroll if the
        // layout uses marquee ellipsizing.
        holder.tvDocumentName.setSelected(true);

        holder.icSelectDocument.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listeners act on the item this row shows, which stays right when rows above
                // are removed without a rebind of this one.
                item.setSelected(!item.isSelected());
                callback.onClickSelect(item);
                // Rebinding all rows is what redraws this row's icon from the new flag; no
                // single-row update is made.
                notifyDataSetChanged();
            }
        });

        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening the detail does not touch the flag; the refresh rebinds all rows after
                // whatever the callback did.
                callback.onClickGoToDetail(item);
                notifyDataSetChanged();
            }
        });
    }

    /**
     * Same flow as bindDocument, with the duration shown alongside name and size.
     */
    private void bindAudio(FileItemViewHolder holder, int position) {
        if (position >= mItems.size()) return;
        if (mItems.get(position) == null) return;
        final ScannedItem item = mItems.get(position);

        holder.layoutAudio.setVisibility(View.VISIBLE);
        holder.tvAudioName.setText(mItems.get(position).getName());
        holder.tvAudioDuration.setText(mItems.get(position).getDuration());
        holder.tvAudioSize.setText(mItems.get(position).getSize());

        if (mItems.get(position).isSelected()) {
            holder.icSelectAudio.setImageResource(R.drawable.ic_selected);
        }
        else {
            holder.icSelectAudio.setImageResource(R.drawable.ic_unselected_in_change_theme);
        }

        holder.tvAudioName.setSelected(true);

        holder.icSelectAudio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                item.setSelected(!item.isSelected());
                callback.onClickSelect(item);
                notifyDataSetChanged();
            }
        });

        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onClickGoToDetail(item);
                notifyDataSetChanged();
            }
        });
    }

    /**
     * Video rows load a thumbnail from the local path and show the duration. Both the thumbnail
     * and the play icon open the detail.
     */
    private void bindVideo(FileItemViewHolder holder, int position) {
        if (position >= mItems.size()) return;
        if (mItems.get(position) == null) return;
        final ScannedItem item = mItems.get(position);

        holder.layoutVideo.setVisibility(View.VISIBLE);
        // centerCrop fills the square and ic_no_image replaces a failed load. Disk and memory
        // caches are both used, so scrolling back shows cached thumbnails.
        RequestOptions requestOptions = new RequestOptions()
                .centerCrop()
                .error(R.drawable.ic_no_image)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .skipMemoryCache(false);

        // The path is turned into a file URI. override(250, 250) decodes a small bitmap rather
        // than the full-size frame.
        Glide.with(mContext).load("file://" + mItems.get(position).getPath())
                .apply(requestOptions)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // Returning false hands the result back to Glide, which then sets the
                        // error drawable or the loaded image on the target itself.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        return false;
                    }
                })
                .override(250, 250)
                .into(holder.itemVideo);

        holder.tvVideoDuration.setText(mItems.get(position).getDuration());

        if (mItems.get(position).isSelected()) {
            holder.icSelectVideo.setImageResource(R.drawable.ic_selected);
        }
        else {
            holder.icSelectVideo.setImageResource(R.drawable.ic_select_img_and_video);
        }

        holder.icSelectVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                item.setSelected(!item.isSelected());
                callback.onClickSelect(item);
                notifyDataSetChanged();
            }
        });

        holder.itemVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onClickGoToDetail(item);
                notifyDataSetChanged();
            }
        });

        holder.icPlayVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onClickGoToDetail(item);
                notifyDataSetChanged();
            }
        });
    }

    /**
     * Photo rows follow bindVideo without a duration or play icon. The unselected icon is the
     * image-and-video one rather than the one used for audio and documents.
     */
    private void bindPhotos(final FileItemViewHolder holder, final int position) {
        if (position >= mItems.size()) return;

        if (mItems.get(position) == null) return;
        final ScannedItem item = mItems.get(position);

        holder.layoutPhoto.setVisibility(View.VISIBLE);

        RequestOptions requestOptions = new RequestOptions()
                .centerCrop()
                .error(R.drawable.ic_no_image)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .skipMemoryCache(false);
        // Same Glide request as bindVideo, with the image going to the photo view.
        Glide.with(mContext).load("file://" + mItems.get(position).getPath())
                .apply(requestOptions)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        return false;
                    }
                })
                .override(250, 250)
                .into(holder.itemPhoto);

        if (mItems.get(position).isSelected()) {
            holder.icSelectPhoto.setImageResource(R.drawable.ic_selected);
        }
        else {
            holder.icSelectPhoto.setImageResource(R.drawable.ic_select_img_and_video);
        }

        holder.icSelectPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                item.setSelected(!item.isSelected());
                callback.onClickSelect(item);
                notifyDataSetChanged();
            }
        });

        holder.itemPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onClickGoToDetail(item);
                notifyDataSetChanged();
            }
        });
    }

    /**
     * position must lie in 0..size or ArrayList.add throws. The insert is announced so
     * RecyclerView updates just that row.
     */
    public void addItem(int position, ScannedItem item) {
        mCurrentItemId++;
        mItems.add(position, item);
        notifyItemInserted(position);
    }

    /**
     * Only the empty case is guarded; a position outside the list still throws from
     * ArrayList.remove.
     */
    public void removeItem(int position) {
        if (mItems.isEmpty()) return;

        mItems.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * removeAll matches by equals on ScannedItem and may drop rows anywhere, so the whole list is
     * refreshed instead of single rows.
     */
    public void removeItem(ArrayList<ScannedItem> listToRemove) {
        if (mItems.isEmpty()) return;

        mItems.removeAll(listToRemove);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    /**
     * Returns true for an empty list. Otherwise it checks the inclusive range, skips indexes past
     * the end and stops at the first unselected item. For example, size 4 and range 2..5 checks
     * only 2 and 3, and a range wholly past the end returns true.
     */
    public boolean isSelectAll(int firstVisibleItem, int lastVisibleItem) {
        if (mItems.isEmpty()) return true;
        boolean allSelected = true;
        for (int i = firstVisibleItem; i <= lastVisibleItem; i++) {
            if (i < mItems.size()) {
                allSelected = mItems.get(i).isSelected();
                if (!allSelected) return false;
            }
        }
        return allSelected;
    }

    /**
     * Selects every item in the inclusive range and passes the callback only those that were
     * unselected. For example, range 0..3 with item 1 already selected reports items 0, 2 and 3.
     * There is no bounds check here, so lastVisibleItem must be below getItemCount().
     */
    public void selectAll(int firstVisibleItem, int lastVisibleItem) {
        if (mItems.isEmpty()) return;
        ArrayList<ScannedItem> listItemNeedAdd = new ArrayList<ScannedItem>();
        for (int i = firstVisibleItem; i <= lastVisibleItem; i++) {
            if (!mItems.get(i).isSelected()) {
                listItemNeedAdd.add(mItems.get(i));
                mItems.get(i).setSelected(true);
            }
        }
        // The callback is called even with an empty list, when every item in the range was already
        // selected.
        callback.onSelectAllClick(listItemNeedAdd);
        notifyDataSetChanged();
    }

    /**
     * Mirrors selectAll: clears the flag across the range and reports only items that were
     * selected, under the same bounds rule.
     */
    public void cancelAll(int firstVisibleItem, int lastVisibleItem) {
        if (mItems.isEmpty()) return;
        ArrayList<ScannedItem> listItemNeedCancel = new ArrayList<ScannedItem>();
        for (int i = firstVisibleItem; i <= lastVisibleItem; i++) {
            if (mItems.get(i).isSelected()) {
                listItemNeedCancel.add(mItems.get(i));
                mItems.get(i).setSelected(false);
            }
        }
        callback.onCancelAllClick(listItemNeedCancel);
        notifyDataSetChanged();
    }
}
