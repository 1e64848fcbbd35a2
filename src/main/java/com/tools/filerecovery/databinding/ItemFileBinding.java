/*
 * Binds the file row layout, which holds views named for photo, video, audio and document entries,
 * each group with its own selection icon, image and text views. Inflation passes the root to bind.
 * bind looks up all twenty-two child views in a fixed order and throws naming the first absent id.
 * Otherwise it builds a binding that holds every view as a final field. The root is stored twice,
 * privately as root for getRoot and publicly as rootView.
 */
package com.tools.filerecovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tools.filerecovery.R;

public final class ItemFileBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as the public rootView field, since bind passes the
   * root, cast to ConstraintLayout, for both.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView icPlayVideo;

  @NonNull
  public final ImageView icRecommendPhoto;

  @NonNull
  public final ImageView icSelectAudio;

  @NonNull
  public final ImageView icSelectDocument;

  @NonNull
  public final ImageView icSelectPhoto;

  @NonNull
  public final ImageView icSelectVideo;

  @NonNull
  public final ImageView imgIconAudio;

  @NonNull
  public final ImageView imgIconDocument;

  @NonNull
  public final ImageView imgPhoto;

  @NonNull
  public final ImageView imgVideo;

  @NonNull
  public final ConstraintLayout layoutAudioContent;

  @NonNull
  public final ConstraintLayout layoutAudioItem;

  @NonNull
  public final ConstraintLayout layoutDocumentContent;

  @NonNull
  public final ConstraintLayout layoutDocumentItem;

  /**
   * The photo and video containers are CardView while the audio and document ones are
   * ConstraintLayout, so each lookup in bind is assigned to the matching type, and a mismatched
   * view type makes that assignment throw ClassCastException.
   */
  @NonNull
  public final CardView layoutPhotoItem;

  @NonNull
  public final CardView layoutVideoItem;

  /**
   * Public alias of the root, letting callers reach the row container as a field; it refers to the
   * same view that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvAudioDuration;

  @NonNull
  public final TextView tvAudioName;

  @NonNull
  public final TextView tvAudioSize;

  @NonNull
  public final TextView tvDocumentName;

  @NonNull
  public final TextView tvDocumentSize;

  @NonNull
  public final TextView tvVideoDuration;

  /**
   * Private, so instances come only from bind; the first and eighteenth parameters receive the
   * same root object.
   */
  private ItemFileBinding(@NonNull ConstraintLayout root, @NonNull ImageView icPlayVideo,
      @NonNull ImageView icRecommendPhoto, @NonNull ImageView icSelectAudio,
      @NonNull ImageView icSelectDocument, @NonNull ImageView icSelectPhoto,
      @NonNull ImageView icSelectVideo, @NonNull ImageView imgIconAudio,
      @NonNull ImageView imgIconDocument, @NonNull ImageView imgPhoto,
      @NonNull ImageView imgVideo, @NonNull ConstraintLayout layoutAudioContent,
      @NonNull ConstraintLayout layoutAudioItem, @NonNull ConstraintLayout layoutDocumentContent,
      @NonNull ConstraintLayout layoutDocumentItem, @NonNull CardView layoutPhotoItem,
      @NonNull CardView layoutVideoItem, @NonNull ConstraintLayout rootView,
      @NonNull TextView tvAudioDuration, @NonNull TextView tvAudioName,
      @NonNull TextView tvAudioSize, @NonNull TextView tvDocumentName,
      @NonNull TextView tvDocumentSize, @NonNull TextView tvVideoDuration) {
    this.root = root;
    this.icPlayVideo = icPlayVideo;
    this.icRecommendPhoto = icRecommendPhoto;
    this.icSelectAudio = icSelectAudio;
    this.icSelectDocument = icSelectDocument;
    this.icSelectPhoto = icSelectPhoto;
    this.icSelectVideo = icSelectVideo;
    this.imgIconAudio = imgIconAudio;
    this.imgIconDocument = imgIconDocument;
    this.imgPhoto = imgPhoto;
    this.imgVideo = imgVideo;
    this.layoutAudioContent = layoutAudioContent;
    this.layoutAudioItem = layoutAudioItem;
    this.layoutDocumentContent = layoutDocumentContent;
    this.layoutDocumentItem = layoutDocumentItem;
    this.layoutPhotoItem = layoutPhotoItem;
    this.layoutVideoItem = layoutVideoItem;
    this.rootView = rootView;
    this.tvAudioDuration = tvAudioDuration;
    this.tvAudioName = tvAudioName;
    this.tvAudioSize = tvAudioSize;
    this.tvDocumentName = tvDocumentName;
    this.tvDocumentSize = tvDocumentSize;
    this.tvVideoDuration = tvVideoDuration;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemFileBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the row detached and without layout parameters from a container; callers that need
    // those use the three-argument overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachment off gives the row layout parameters from parent
    // without adding it; addView then attaches only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFileBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step sets id before its lookup so a break leaves the missing view's id; the checks
    // follow the constructor's parameter order, so with imgPhoto and tvAudioName both absent the
    // error names imgPhoto.
    missingId: {
      id = R.id.icPlayVideo;
      ImageView icPlayVideo = ViewBindings.findChildViewById(rootView, id);
      if (icPlayVideo == null) {
        break missingId;
      }

      id = R.id.icRecommendPhoto;
      ImageView icRecommendPhoto = ViewBindings.findChildViewById(rootView, id);
      if (icRecommendPhoto == null) {
        break missingId;
      }

      id = R.id.icSelectAudio;
      ImageView icSelectAudio = ViewBindings.findChildViewById(rootView, id);
      if (icSelectAudio == null) {
        break missingId;
      }

      id = R.id.icSelectDocument;
      ImageView icSelectDocument = ViewBindings.findChildViewById(rootView, id);
      if (icSelectDocument == null) {
        break missingId;
      }

      id = R.id.icSelectPhoto;
      ImageView icSelectPhoto = ViewBindings.findChildViewById(rootView, id);
      if (icSelectPhoto == null) {
        break missingId;
      }

      id = R.id.icSelectVideo;
      ImageView icSelectVideo = ViewBindings.findChildViewById(rootView, id);
      if (icSelectVideo == null) {
        break missingId;
      }

      id = R.id.imgIconAudio;
      ImageView imgIconAudio = ViewBindings.findChildViewById(rootView, id);
      if (imgIconAudio == null) {
        break missingId;
      }

      id = R.id.imgIconDocument;
      ImageView imgIconDocument = ViewBindings.findChildViewById(rootView, id);
      if (imgIconDocument == null) {
        break missingId;
      }

      id = R.id.imgPhoto;
      ImageView imgPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imgPhoto == null) {
        break missingId;
      }

      id = R.id.imgVideo;
      ImageView imgVideo = ViewBindings.findChildViewById(rootView, id);
      if (imgVideo == null) {
        break missingId;
      }

      id = R.id.layoutAudioContent;
      ConstraintLayout layoutAudioContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutAudioContent == null) {
        break missingId;
      }

      id = R.id.layoutAudioItem;
      ConstraintLayout layoutAudioItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutAudioItem == null) {
        break missingId;
      }

      id = R.id.layoutDocumentContent;
      ConstraintLayout layoutDocumentContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutDocumentContent == null) {
        break missingId;
      }

      id = R.id.layoutDocumentItem;
      ConstraintLayout layoutDocumentItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutDocumentItem == null) {
        break missingId;
      }

      id = R.id.layoutPhotoItem;
      CardView layoutPhotoItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhotoItem == null) {
        break missingId;
      }

      id = R.id.layoutVideoItem;
      CardView layoutVideoItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutVideoItem == null) {
        break missingId;
      }

      // The root is not looked up, because findChildViewById searches only below it; this cast
      // supplies the public rootView field and throws ClassCastException if the inflated root is
      // not a ConstraintLayout.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.tvAudioDuration;
      TextView tvAudioDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioDuration == null) {
        break missingId;
      }

      id = R.id.tvAudioName;
      TextView tvAudioName = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioName == null) {
        break missingId;
      }

      id = R.id.tvAudioSize;
      TextView tvAudioSize = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioSize == null) {
        break missingId;
      }

      id = R.id.tvDocumentName;
      TextView tvDocumentName = ViewBindings.findChildViewById(rootView, id);
      if (tvDocumentName == null) {
        break missingId;
      }

      id = R.id.tvDocumentSize;
      TextView tvDocumentSize = ViewBindings.findChildViewById(rootView, id);
      if (tvDocumentSize == null) {
        break missingId;
      }

      id = R.id.tvVideoDuration;
      TextView tvVideoDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoDuration == null) {
        break missingId;
      }

      // The root is cast a second time for the private root field; both casts yield the same
      // object, so root and rootView always match.
      return new ItemFileBinding((ConstraintLayout) rootView, icPlayVideo, icRecommendPhoto,
          icSelectAudio, icSelectDocument, icSelectPhoto, icSelectVideo, imgIconAudio,
          imgIconDocument, imgPhoto, imgVideo, layoutAudioContent, layoutAudioItem,
          layoutDocumentContent, layoutDocumentItem, layoutPhotoItem, layoutVideoItem, rootView_,
          tvAudioDuration, tvAudioName, tvAudioSize, tvDocumentName, tvDocumentSize,
          tvVideoDuration);
    }
    // Reached only through a break; the numeric id becomes its resource name for the message, and
    // throwing means no partly bound row is ever returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
