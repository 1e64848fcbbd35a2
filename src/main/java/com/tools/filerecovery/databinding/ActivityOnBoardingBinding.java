/*
 * Binds the activity_on_boarding layout to final fields: a ConstraintLayout root holding a dots
 * indicator, a ViewPager, two background images, two FrameLayouts and the tvBack and tvNext text
 * views. Both inflate overloads inflate detached, optionally attach afterwards, then pass the root
 * to bind. bind checks all eight children in order and throws a NullPointerException naming the
 * first missing ID.
 */
package com.tools.filerecovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;
import com.tools.filerecovery.R;

/**
 * Constructed only inside bind, so the eight public view fields are never null.
 */
public final class ActivityOnBoardingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under R.id.dots_indicator; the binding itself does not link it to viewPager.
   */
  @NonNull
  public final DotsIndicator dotsIndicator;

  @NonNull
  public final ImageView imgBgOnboarding;

  @NonNull
  public final ImageView imgBgOnboardingDark;

  @NonNull
  public final FrameLayout layoutAds;

  @NonNull
  public final FrameLayout nativeView;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvNext;

  /**
   * The older ViewPager widget, looked up under R.id.view_pager; the recovered-files binding uses
   * the same ID name for a ViewPager2.
   */
  @NonNull
  public final ViewPager viewPager;

  private ActivityOnBoardingBinding(@NonNull ConstraintLayout rootView,
      @NonNull DotsIndicator dotsIndicator, @NonNull ImageView imgBgOnboarding,
      @NonNull ImageView imgBgOnboardingDark, @NonNull FrameLayout layoutAds,
      @NonNull FrameLayout nativeView, @NonNull TextView tvBack, @NonNull TextView tvNext,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.dotsIndicator = dotsIndicator;
    this.imgBgOnboarding = imgBgOnboarding;
    this.imgBgOnboardingDark = imgBgOnboardingDark;
    this.layoutAds = layoutAds;
    this.nativeView = nativeView;
    this.tvBack = tvBack;
    this.tvNext = tvNext;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnBoardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, since addView is called on it directly.
   */
  @NonNull
  public static ActivityOnBoardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false so the returned view is the layout root that bind casts,
    // not the parent.
    View root = inflater.inflate(R.layout.activity_on_boarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnBoardingBinding bind(@NonNull View rootView) {
    int id;
    // Each failed check breaks out with id still set to the ID just tried, sending control to the
    // error path below.
    missingId: {
      id = R.id.dots_indicator;
      DotsIndicator dotsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dotsIndicator == null) {
        break missingId;
      }

      id = R.id.imgBgOnboarding;
      ImageView imgBgOnboarding = ViewBindings.findChildViewById(rootView, id);
      if (imgBgOnboarding == null) {
        break missingId;
      }

      id = R.id.imgBgOnboardingDark;
      ImageView imgBgOnboardingDark = ViewBindings.findChildViewById(rootView, id);
      if (imgBgOnboardingDark == null) {
        break missingId;
      }

      id = R.id.layout_ads;
      FrameLayout layoutAds = ViewBindings.findChildViewById(rootView, id);
      if (layoutAds == null) {
        break missingId;
      }

      id = R.id.nativeView;
      FrameLayout nativeView = ViewBindings.findChildViewById(rootView, id);
      if (nativeView == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned views; the cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new ActivityOnBoardingBinding((ConstraintLayout) rootView, dotsIndicator,
          imgBgOnboarding, imgBgOnboardingDark, layoutAds, nativeView, tvBack, tvNext, viewPager);
    }
    // Resolves the failing ID to its package:type/entry name, for example one ending in id/tv_next
    // if that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
