/*
 * Shows scanned files that can be removed as a grid of thumbnail cards, and keeps each item's
 * selection flag in step with clicks. The constructor copies the remove util's current list into
 * mItems, and the fixed type picks one of three bind paths for every row. Row clicks toggle an
 * item's flag and report it through the OnClickItemToRemove callback. The range methods let a
 * caller test, select or clear a run of positions at once and report the changed items as a batch.
 * Each change ends in a notify call, so the RecyclerView and any adapter observing this one
 * redraw.
 */
package com.tools.filerecovery.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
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
import com.tools.filerecovery.interfaces.OnClickItemToRemove;
import com.tools.filerecovery.model.ScannedForRemoveItem;
import com.tools.filerecovery.ui.activity.JunkRemoverActivity;

import java.util.ArrayList;

/**
 * The lint suppression covers the many notifyDataSetChanged calls, each of which redraws every row
 * rather than only the one that changed.
 */
@SuppressLint({"NotifyDataSetChanged"})
public class FileItemForRemoveAdapter extends RecyclerView.Adapter<FileItemForRemoveAdapter.FileItemForRemoveViewHolder>{
    private final Context mContext;
    // Holds the same item objects as the remove util's list, so a selection toggled here shows
    // through that list as well; every position argument in this class indexes into this list.
    private final ArrayList<ScannedForRemoveItem> mItems = new ArrayList<>();
    // Fixed for the adapter's life, so every row takes the same bind path and card.
    private final int type;
    // Counts calls to addItem; no removal lowers it.
    private int mCurrentItemId = 0;
    private final OnClickItemToRemove callback;

    public FileItemForRemoveAdapter(Context context, int type, OnClickItemToRemove callback) {
        this.mContext = context;
        this.type = type;
        this.callback = callback;
        // Each source item is inserted at index i, which equals the number already in mItems, so
        // the copy keeps the source order; a list of three gives inserts at 0, 1 and 2.
        ArrayList<ScannedForRemoveItem> listOfItems = JunkRemoverActivity.Companion.getRemoveUtil().getListOfItems();
        for (int i = 0; i < listOfItems.size(); i++) {
            addItem(i, listOfItems.get(i));
        }
    }
    @Override
    public FileItemForRemoveViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is still
        // passed so the root's layout params are kept.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_file, parent, false);
        return new FileItemForRemoveViewHolder(view, type);
    }

    @Override
    public void onBindViewHolder(@NonNull FileItemForRemoveViewHolder holder, final int position) {
        // Only types Constant.SCREENSHOT_REMOVER, Constant.DUPLICATE_REMOVER and
        // Constant.LARGE_VIDEO_REMOVER bind anything. Any other type leaves the inflated row with
        // no data and no click handlers.
        switch (type) {
            case Constant.SCREENSHOT_REMOVER:
                bindPhotos(holder, position);
                break;
            case Constant.LARGE_VIDEO_REMOVER:
                bindVideo(holder, position);
                break;
            case Constant.DUPLICATE_REMOVER:
                bindDuplicate(holder, position);
                break;
        }
    }
    private void bindVideo(@NonNull FileItemForRemoveViewHolder holder, int position) {
        // The listeners act on the item this row shows, which stays right when rows above are
        // removed without a rebind of this one.
        final ScannedForRemoveItem item = mItems.get(position);
        // Only VISIBLE is ever set here; since type never changes, no recycled row needs another
        // kind of card hidden again.
        holder.layoutVideo.setVisibility(View.VISIBLE);
        // Thumbnails are center-cropped, a file that can't be decoded shows ic_no_image, and both
        // the disk and memory caches stay in use, so scrolling back reuses earlier loads.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .error(R.drawable.ic_no_image)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .skipMemoryCache(false);
        // The path is turned into a file URI, and override(250, 250) decodes at that size whatever
        // size the view measures.
        Glide.with(mContext)
                .load("file://" + mItems.get(position).getPath())
                .apply(options)
                .listener(new RequestListener<Drawable>() {
                    // Returning false in both callbacks keeps Glide's default handling: the error
                    // drawable on failure, and the loaded drawable set on the view on success.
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
                .into(holder.itemVideo);
        holder.tvVideoDuration.setText(mItems.get(position).getDuration());
        // Both branches set the icon because a recycled row still shows the previous item's state.
        if (mItems.get(position).isSelected()) {
            holder.icSelectVideo.setImageResource(R.drawable.ic_selected);
        } else {
            holder.icSelectVideo.setImageResource(R.drawable.ic_select_img_and_video);
        }
        // The flag is flipped before the callback runs, so onClickSelect sees the new state;
        // notifyDataSetChanged then redraws every row and tells any observing adapter of a full
        // change.
        holder.icSelectVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                item.setSelected(!item.isSelected());
                callback.onClickSelect(item);
                notifyDataSetChanged();
            }
        });

        // The thumbnail and the play icon both open the item's detail through the callback,
        // followed by a full redraw.
        holder.itemVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callback.onClickGoToDetail(item);
                notifyDataSetChanged();
            }
        });
        holder.icPlayVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callback.onClickGoToDetail(item);
                notifyDataSetChanged();
            }
        });
    }
    // Works like bindVideo but on the photo card, with no duration text or play icon; the
    // thumbnail itself opens the detail.
    private void bindPhotos(@NonNull FileItemForRemoveViewHolder holder, int position) {
        final ScannedForRemoveItem item = mItems.get(position);
        holder.layoutPhoto.setVisibility(View.VISIBLE);
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .error(R.drawable.ic_no_image)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .skipMemoryCache(false);
        Glide.with(mContext)
                .load("file://" + mItems.get(position).getPath())
                .apply(options)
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
        } else {
            holder.icSelectPhoto.setImageResource(R.drawable.ic_select_img_and_video);
        }
        holder.icSelectPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                item.setSelected(!item.isSelected());
                callback.onClickSelect(item);
                notifyDataSetChanged();
            }
        });
        holder.itemPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callback.onClickGoToDetail(item);
                notifyDataSetChanged();
            }
        });
    }
    // Binds the photo card as bindPhotos does, and also shows icRecommend for items marked
    // recommended.
    private void bindDuplicate(@NonNull FileItemForRemoveViewHolder holder, int position) {
        final ScannedForRemoveItem item = mItems.get(position);
        holder.layoutPhoto.setVisibility(View.VISIBLE);
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .error(R.drawable.ic_no_image)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .skipMemoryCache(false);
        Glide.with(mContext)
                .load("file://" + mItems.get(position).getPath())
                .apply(options)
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
        // Visibility is set both ways so a recycled row does not keep the marker from an earlier
        // item.
        if (mItems.get(position).isRecommended()) {
            holder.icRecommend.setVisibility(View.VISIBLE);
        } else {
            holder.icRecommend.setVisibility(View.GONE);
        }
        if (mItems.get(position).isSelected()) {
            holder.icSelectPhoto.setImageResource(R.drawable.ic_selected);
        } else {
            holder.icSelectPhoto.setImageResource(R.drawable.ic_select_img_and_video);
        }
        holder.icSelectPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                item.setSelected(!item.isSelected());
                callback.onClickSelect(item);
                notifyDataSetChanged();
            }
        });
        holder.itemPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callback.onClickGoToDetail(item);
                notifyDataSetChanged();
            }
        });
    }

    // Inserts before the item now at position and shifts later items up by one; position must lie
    // from 0 to the current size, or ArrayList.add throws before any notification is sent.
    public void addItem(int position, ScannedForRemoveItem item) {
        mCurrentItemId++;
        mItems.add(position, item);
        notifyItemInserted(position);
    }

    // An out-of-range position makes ArrayList.remove throw; the exception is logged and neither
    // the list nor the view changes. Otherwise the single removal is announced at its position.
    public void removeItem(int position) {
        try{
            mItems.remove(position);
            notifyItemRemoved(position);
        } catch (Exception e) {
            Log.e("ANCUTKO", String.valueOf(e.getMessage()));
        }
    }
    // Removes every element that equals any entry in items, so repeated matches all go; an empty
    // list returns early with no redraw.
    public void removeItem(ArrayList<ScannedForRemoveItem> items) {

        if (items.isEmpty()) {
            return;
        }
        mItems.removeAll(items);
        notifyDataSetChanged();
    }
    @Override
    public int getItemCount() {
        return mItems.size();
    }
    // Checks the inclusive range start..end and stops at the list's end, so indices past it count
    // as selected. An empty list, a range wholly past the end, or a start greater than end all
    // return true. With five items, start 3 and end 7 checks only 3 and 4.
    public boolean isSelectAll(int start, int end) {
        if (mItems.isEmpty()) {
            return true;
        }
        for (int i = start; i <= end; i++) {
            if (i >= mItems.size()) {
                break;
            }
            if (!mItems.get(i).isSelected()) {
                return false;
            }
        }
        return true;
    }
    // Selects each item in start..end, clipped to the list end, and reports only the items that
    // were unselected before, so already selected items are not reported again. An empty list
    // returns before the callback; otherwise the callback runs even when nothing changed, with an
    // empty list.
    public void selectAll(int start, int end) {
        ArrayList<ScannedForRemoveItem> list = new ArrayList<>();
        if (mItems.isEmpty()) {
            return;
        }
        for (int i = start; i <= end; i++) {
            if (i >= mItems.size()) {
                break;
            }
            if (!mItems.get(i).isSelected()) {
                list.add(mItems.get(i));
                mItems.get(i).setSelected(true);
            }
        }
        callback.onSelectAllClick(list);
        notifyDataSetChanged();
    }
    // Works as selectAll but leaves recommended items as they were, selected or not; in a range of
    // one recommended and two unselected plain items, only the two are selected and reported.
    public void selectAllWithoutRecommend(int start, int end) {
        ArrayList<ScannedForRemoveItem> list = new ArrayList<>();
        if (mItems.isEmpty()) {
            return;
        }
        for (int i = start; i <= end; i++) {
            if (i >= mItems.size()) {
                break;
            }
            if (!mItems.get(i).isSelected() && !mItems.get(i).isRecommended()) {
                list.add(mItems.get(i));
                mItems.get(i).setSelected(true);
            }
        }
        callback.onSelectAllClick(list);
        notifyDataSetChanged();
    }
    // Clears the selection over start..end with the same clipping, and reports through
    // onCancelAllClick only the items that were selected before.
    public void cancelAll(int start, int end) {
        ArrayList<ScannedForRemoveItem> list = new ArrayList<>();
        if (mItems.isEmpty()) {
            return;
        }
        for (int i = start; i <= end; i++) {
            if (i >= mItems.size()) {
                break;
            }
            if (mItems.get(i).isSelected()) {
                list.add(mItems.get(i));
                mItems.get(i).setSelected(false);
            }
        }
        callback.onCancelAllClick(list);
        notifyDataSetChanged();
    }

    // Holds lookups for every kind of card in item_file; the bind methods here use only the photo,
    // video, select, play, duration and recommend views.
    public static class FileItemForRemoveViewHolder extends RecyclerView.ViewHolder {
        public ImageView itemPhoto;
        public ImageView itemVideo;
        public ImageView icSelectPhoto;
        public ImageView icSelectVideo;
        public ImageView icPlayVideo;
        public ImageView icSelectAudio;
        public ImageView icSelectDocument;
        public ImageView icRecommend;
        public CardView layoutPhoto;
        public CardView layoutVideo;
        public TextView tvAudioName;
        public TextView tvAudioDuration;
        public TextView tvAudioSize;
        public TextView tvVideoDuration;
        public TextView tvDocumentName;
        public TextView tvDocumentSize;
        public ConstraintLayout layoutAudio;
        public ConstraintLayout layoutDocument;
        public ConstraintLayout rootView;
        /**
         * type is not used. Every view is looked up by id, so any view that is missing from
         * item_file stays null.
         */
        public FileItemForRemoveViewHolder(View v, int type) {
            super(v);
                itemPhoto = v.findViewById(R.id.imgPhoto);
                icSelectPhoto = v.findViewById(R.id.icSelectPhoto);
                itemVideo = v.findViewById(R.id.imgVideo);
                icSelectVideo = v.findViewById(R.id.icSelectVideo);
                icPlayVideo = v.findViewById(R.id.icPlayVideo);
                icSelectAudio = v.findViewById(R.id.icSelectAudio);
                icSelectDocument = v.findViewById(R.id.icSelectDocument);
                icRecommend = v.findViewById(R.id.icRecommendPhoto);
                layoutPhoto = v.findViewById(R.id.layoutPhotoItem);
                layoutVideo = v.findViewById(R.id.layoutVideoItem);
                tvAudioName = v.findViewById(R.id.tvAudioName);
                tvAudioDuration = v.findViewById(R.id.tvAudioDuration);
                tvAudioSize = v.findViewById(R.id.tvAudioSize);
                tvVideoDuration = v.findViewById(R.id.tvVideoDuration);
                tvDocumentName = v.findViewById(R.id.tvDocumentName);
                tvDocumentSize = v.findViewById(R.id.tvDocumentSize);
                layoutAudio = v.findViewById(R.id.layoutAudioItem);
                layoutDocument = v.findViewById(R.id.layoutDocumentItem);
                rootView = v.findViewById(R.id.rootView);
        }

    }
}
