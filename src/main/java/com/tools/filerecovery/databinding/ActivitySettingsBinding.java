/*
 * Gives typed access to the views of the settings screen layout. inflate builds the tree from
 * R.layout.activity_settings and hands its root to bind; bind looks up each required child by id
 * and passes them to the private constructor, which only stores them. bind can also be called
 * directly on a tree inflated elsewhere, as long as its root is a ConstraintLayout, which bind
 * casts it to. If any of the thirty child ids is absent, bind stops at that id and throws a
 * NullPointerException that names the resource.
 */
package com.tools.filerecovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tools.filerecovery.R;

/**
 * Instances come only from bind, because the constructor is private, and bind refuses to construct
 * until every lookup has returned non-null. So no field of a constructed binding is ever null.
 */
public final class ActivitySettingsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, so callers reach the root only as the
   * ConstraintLayout that bind received.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The view fields are public and final: callers read them directly, and nothing can reassign
   * them after bind. This class attaches no listeners and sets no text.
   */
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final RelativeLayout btnChangeLanguages;

  @NonNull
  public final RelativeLayout btnChangeTheme;

  @NonNull
  public final RelativeLayout btnFeedBack;

  @NonNull
  public final RelativeLayout btnRateUs;

  @NonNull
  public final RelativeLayout btnRestorePath;

  @NonNull
  public final RelativeLayout btnShare;

  @NonNull
  public final ImageView icChangeLanguages;

  @NonNull
  public final ImageView icChangeTheme;

  @NonNull
  public final ImageView icFeedback;

  @NonNull
  public final ImageView icGotoChangeLanguages;

  @NonNull
  public final ImageView icGotoChangeTheme;

  @NonNull
  public final ImageView icRateUs;

  @NonNull
  public final ImageView icRestore;

  @NonNull
  public final ImageView icShare;

  @NonNull
  public final ConstraintLayout layoutGeneralSettings;

  @NonNull
  public final ConstraintLayout layoutOtherSettings;

  @NonNull
  public final RelativeLayout layoutTop;

  @NonNull
  public final ScrollView svContent;

  @NonNull
  public final TextView tvChangeLanguageTitle;

  @NonNull
  public final TextView tvChangeThemeTitle;

  @NonNull
  public final TextView tvCurrentLanguage;

  @NonNull
  public final TextView tvFeedbackTitle;

  @NonNull
  public final TextView tvRateUsTitle;

  @NonNull
  public final TextView tvRestorePath;

  @NonNull
  public final TextView tvRestorePathTitle;

  @NonNull
  public final TextView tvShareTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleGeneral;

  @NonNull
  public final TextView tvTitleOther;

  /**
   * The constructor only copies references. It does no lookup or null check of its own, so it
   * relies on bind having checked every argument first.
   */
  private ActivitySettingsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBack,
      @NonNull RelativeLayout btnChangeLanguages, @NonNull RelativeLayout btnChangeTheme,
      @NonNull RelativeLayout btnFeedBack, @NonNull RelativeLayout btnRateUs,
      @NonNull RelativeLayout btnRestorePath, @NonNull RelativeLayout btnShare,
      @NonNull ImageView icChangeLanguages, @NonNull ImageView icChangeTheme,
      @NonNull ImageView icFeedback, @NonNull ImageView icGotoChangeLanguages,
      @NonNull ImageView icGotoChangeTheme, @NonNull ImageView icRateUs, @NonNull ImageView icRestore,
      @NonNull ImageView icShare, @NonNull ConstraintLayout layoutGeneralSettings,
      @NonNull ConstraintLayout layoutOtherSettings, @NonNull RelativeLayout layoutTop,
      @NonNull ScrollView svContent, @NonNull TextView tvChangeLanguageTitle,
      @NonNull TextView tvChangeThemeTitle, @NonNull TextView tvCurrentLanguage,
      @NonNull TextView tvFeedbackTitle, @NonNull TextView tvRateUsTitle,
      @NonNull TextView tvRestorePath, @NonNull TextView tvRestorePathTitle,
      @NonNull TextView tvShareTitle, @NonNull TextView tvTitle, @NonNull TextView tvTitleGeneral,
      @NonNull TextView tvTitleOther) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnChangeLanguages = btnChangeLanguages;
    this.btnChangeTheme = btnChangeTheme;
    this.btnFeedBack = btnFeedBack;
    this.btnRateUs = btnRateUs;
    this.btnRestorePath = btnRestorePath;
    this.btnShare = btnShare;
    this.icChangeLanguages = icChangeLanguages;
    this.icChangeTheme = icChangeTheme;
    this.icFeedback = icFeedback;
    this.icGotoChangeLanguages = icGotoChangeLanguages;
    this.icGotoChangeTheme = icGotoChangeTheme;
    this.icRateUs = icRateUs;
    this.icRestore = icRestore;
    this.icShare = icShare;
    this.layoutGeneralSettings = layoutGeneralSettings;
    this.layoutOtherSettings = layoutOtherSettings;
    this.layoutTop = layoutTop;
    this.svContent = svContent;
    this.tvChangeLanguageTitle = tvChangeLanguageTitle;
    this.tvChangeThemeTitle = tvChangeThemeTitle;
    this.tvCurrentLanguage = tvCurrentLanguage;
    this.tvFeedbackTitle = tvFeedbackTitle;
    this.tvRateUsTitle = tvRateUsTitle;
    this.tvRestorePath = tvRestorePath;
    this.tvRestorePathTitle = tvRestorePathTitle;
    this.tvShareTitle = tvShareTitle;
    this.tvTitle = tvTitle;
    this.tvTitleGeneral = tvTitleGeneral;
    this.tvTitleOther = tvTitleOther;
  }

  /**
   * Satisfies ViewBinding with a narrower ConstraintLayout return type. The object returned is the
   * one bind was given.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is attached nowhere, and no parent is available to turn
   * the root's XML layout attributes into LayoutParams.
   */
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachToRoot, even when attaching, so inflate returns the layout's
    // own root rather than parent. Passing parent still lets the root's LayoutParams be built for
    // that parent type.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it without
    // a check.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the root is added. A missing id therefore throws while the root is
    // already a child of parent.
    return bind(root);
  }

  /**
   * Accepts any view whose descendants carry these ids. The cast of the root happens only once
   * every lookup has succeeded.
   */
  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labeled block gives a single exit. A failed lookup breaks out with id still holding the
    // failing resource, skips construction and falls through to the throw.
    missingId: {
      id = R.id.btnBack;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null instead of throwing. Its generic result is cast to the declared type, so an id placed
      // on a view of another class fails with ClassCastException.
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      // Lookups run in a fixed order, and only the first failure is reported. For example, if both
      // btnChangeTheme and tvTitle are absent, the message names btnChangeTheme, and tvTitle is
      // never checked.
      id = R.id.btnChangeLanguages;
      RelativeLayout btnChangeLanguages = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeLanguages == null) {
        break missingId;
      }

      id = R.id.btnChangeTheme;
      RelativeLayout btnChangeTheme = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeTheme == null) {
        break missingId;
      }

      id = R.id.btnFeedBack;
      RelativeLayout btnFeedBack = ViewBindings.findChildViewById(rootView, id);
      if (btnFeedBack == null) {
        break missingId;
      }

      id = R.id.btnRateUs;
      RelativeLayout btnRateUs = ViewBindings.findChildViewById(rootView, id);
      if (btnRateUs == null) {
        break missingId;
      }

      id = R.id.btnRestorePath;
      RelativeLayout btnRestorePath = ViewBindings.findChildViewById(rootView, id);
      if (btnRestorePath == null) {
        break missingId;
      }

      id = R.id.btnShare;
      RelativeLayout btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.icChangeLanguages;
      ImageView icChangeLanguages = ViewBindings.findChildViewById(rootView, id);
      if (icChangeLanguages == null) {
        break missingId;
      }

      id = R.id.icChangeTheme;
      ImageView icChangeTheme = ViewBindings.findChildViewById(rootView, id);
      if (icChangeTheme == null) {
        break missingId;
      }

      id = R.id.icFeedback;
      ImageView icFeedback = ViewBindings.findChildViewById(rootView, id);
      if (icFeedback == null) {
        break missingId;
      }

      id = R.id.icGotoChangeLanguages;
      ImageView icGotoChangeLanguages = ViewBindings.findChildViewById(rootView, id);
      if (icGotoChangeLanguages == null) {
        break missingId;
      }

      id = R.id.icGotoChangeTheme;
      ImageView icGotoChangeTheme = ViewBindings.findChildViewById(rootView, id);
      if (icGotoChangeTheme == null) {
        break missingId;
      }

      id = R.id.icRateUs;
      ImageView icRateUs = ViewBindings.findChildViewById(rootView, id);
      if (icRateUs == null) {
        break missingId;
      }

      id = R.id.icRestore;
      ImageView icRestore = ViewBindings.findChildViewById(rootView, id);
      if (icRestore == null) {
        break missingId;
      }

      id = R.id.icShare;
      ImageView icShare = ViewBindings.findChildViewById(rootView, id);
      if (icShare == null) {
        break missingId;
      }

      // Container views are looked up from rootView like the others. Views nested inside them
      // resolve directly without going through the container.
      id = R.id.layoutGeneralSettings;
      ConstraintLayout layoutGeneralSettings = ViewBindings.findChildViewById(rootView, id);
      if (layoutGeneralSettings == null) {
        break missingId;
      }

      id = R.id.layoutOtherSettings;
      ConstraintLayout layoutOtherSettings = ViewBindings.findChildViewById(rootView, id);
      if (layoutOtherSettings == null) {
        break missingId;
      }

      id = R.id.layoutTop;
      RelativeLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.svContent;
      ScrollView svContent = ViewBindings.findChildViewById(rootView, id);
      if (svContent == null) {
        break missingId;
      }

      id = R.id.tvChangeLanguageTitle;
      TextView tvChangeLanguageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeLanguageTitle == null) {
        break missingId;
      }

      id = R.id.tvChangeThemeTitle;
      TextView tvChangeThemeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeThemeTitle == null) {
        break missingId;
      }

      id = R.id.tvCurrentLanguage;
      TextView tvCurrentLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentLanguage == null) {
        break missingId;
      }

      id = R.id.tvFeedbackTitle;
      TextView tvFeedbackTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackTitle == null) {
        break missingId;
      }

      id = R.id.tvRateUsTitle;
      TextView tvRateUsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRateUsTitle == null) {
        break missingId;
      }

      id = R.id.tvRestorePath;
      TextView tvRestorePath = ViewBindings.findChildViewById(rootView, id);
      if (tvRestorePath == null) {
        break missingId;
      }

      id = R.id.tvRestorePathTitle;
      TextView tvRestorePathTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRestorePathTitle == null) {
        break missingId;
      }

      id = R.id.tvShareTitle;
      TextView tvShareTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvShareTitle == null) {
        break missingId;
      }

      // tvTitle is a separate id from tvTitleGeneral and tvTitleOther, which are checked just
      // after it, so each of the three must exist on its own.
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTitleGeneral;
      TextView tvTitleGeneral = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleGeneral == null) {
        break missingId;
      }

      // This is the final check. Reaching the return means all thirty lookups produced non-null
      // views.
      id = R.id.tvTitleOther;
      TextView tvTitleOther = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleOther == null) {
        break missingId;
      }

      // The root is cast only here, after every child was found. A root of the wrong type
      // therefore fails with ClassCastException rather than with the missing-view message.
      return new ActivitySettingsBinding((ConstraintLayout) rootView, btnBack, btnChangeLanguages,
          btnChangeTheme, btnFeedBack, btnRateUs, btnRestorePath, btnShare, icChangeLanguages,
          icChangeTheme, icFeedback, icGotoChangeLanguages, icGotoChangeTheme, icRateUs, icRestore,
          icShare, layoutGeneralSettings, layoutOtherSettings, layoutTop, svContent,
          tvChangeLanguageTitle, tvChangeThemeTitle, tvCurrentLanguage, tvFeedbackTitle,
          tvRateUsTitle, tvRestorePath, tvRestorePathTitle, tvShareTitle, tvTitle, tvTitleGeneral,
          tvTitleOther);
    }
    // getResourceName turns the numeric id into a package:type/entry string for the message. If
    // rootView's resources do not know the id, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks a required view fails here, at bind time, rather than later on the first
    // use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
