/*
 * Holds typed references to the views of the activity_on_boarding layout, whose ConstraintLayout
 * root also serves as the main field. Both inflate overloads inflate the layout and pass its root
 * to bind. bind looks up each required child in a fixed order and calls the private constructor
 * only when all of them are found. If a child is missing, bind throws a NullPointerException
 * naming the first absent id. If the root is of another type, its cast fails.
 */
package com.example.internetspeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.example.internetspeed.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class ActivityOnBoardingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView AD;

  @NonNull
  public final ImageView adAppIcon;

  @NonNull
  public final TextView adBody;

  @NonNull
  public final AppCompatButton adCallToAction;

  @NonNull
  public final TextView adHeadline;

  @NonNull
  public final TextView adTextArea;

  @NonNull
  public final CardView cvAdLayout;

  /**
   * This is the root cast in bind, so it is the same object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final FrameLayout nativeAdArea;

  @NonNull
  public final RelativeLayout rlNext;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Only bind calls this, with every argument already checked for null, so each public field is
   * set and non-null.
   */
  private ActivityOnBoardingBinding(@NonNull ConstraintLayout rootView, @NonNull TextView AD,
      @NonNull ImageView adAppIcon, @NonNull TextView adBody,
      @NonNull AppCompatButton adCallToAction, @NonNull TextView adHeadline,
      @NonNull TextView adTextArea, @NonNull CardView cvAdLayout, @NonNull ConstraintLayout main,
      @NonNull FrameLayout nativeAdArea, @NonNull RelativeLayout rlNext,
      @NonNull ShimmerFrameLayout shimmerViewContainer, @NonNull TextView tvNext,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.AD = AD;
    this.adAppIcon = adAppIcon;
    this.adBody = adBody;
    this.adCallToAction = adCallToAction;
    this.adHeadline = adHeadline;
    this.adTextArea = adTextArea;
    this.cvAdLayout = cvAdLayout;
    this.main = main;
    this.nativeAdArea = nativeAdArea;
    this.rlNext = rlNext;
    this.shimmerViewContainer = shimmerViewContainer;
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
   * The parent only supplies layout params to the inflater. The add happens here, so bind receives
   * the layout's root. parent must be non-null whenever attachToParent is true.
   */
  @NonNull
  public static ActivityOnBoardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_on_boarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A view under a listed id whose class differs from its local variable's type fails the
   * assignment with ClassCastException.
   */
  @NonNull
  public static ActivityOnBoardingBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id kept for the error message.
    int id;
    // id is assigned before each search, so after a break it names the missing view. If cvAdLayout
    // is absent, id equals R.id.cvAdLayout, and nativeAdArea onward are never searched.
    missingId: {
      id = R.id.AD;
      TextView AD = ViewBindings.findChildViewById(rootView, id);
      if (AD == null) {
        break missingId;
      }

      id = R.id.ad_app_icon;
      ImageView adAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (adAppIcon == null) {
        break missingId;
      }

      id = R.id.ad_body;
      TextView adBody = ViewBindings.findChildViewById(rootView, id);
      if (adBody == null) {
        break missingId;
      }

      id = R.id.ad_call_to_action;
      AppCompatButton adCallToAction = ViewBindings.findChildViewById(rootView, id);
      if (adCallToAction == null) {
        break missingId;
      }

      id = R.id.ad_headline;
      TextView adHeadline = ViewBindings.findChildViewById(rootView, id);
      if (adHeadline == null) {
        break missingId;
      }

      id = R.id.adTextArea;
      TextView adTextArea = ViewBindings.findChildViewById(rootView, id);
      if (adTextArea == null) {
        break missingId;
      }

      id = R.id.cvAdLayout;
      CardView cvAdLayout = ViewBindings.findChildViewById(rootView, id);
      if (cvAdLayout == null) {
        break missingId;
      }

      // main is the root, so it is cast rather than searched for among the children. This runs
      // after the first seven lookups, so an absent earlier view is reported before a wrong root
      // type.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.nativeAdArea;
      FrameLayout nativeAdArea = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdArea == null) {
        break missingId;
      }

      id = R.id.rlNext;
      RelativeLayout rlNext = ViewBindings.findChildViewById(rootView, id);
      if (rlNext == null) {
        break missingId;
      }

      id = R.id.shimmer_view_container;
      ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      id = R.id.tvNext;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The root argument and main are the same object.
      return new ActivityOnBoardingBinding((ConstraintLayout) rootView, AD, adAppIcon, adBody,
          adCallToAction, adHeadline, adTextArea, cvAdLayout, main, nativeAdArea, rlNext,
          shimmerViewContainer, tvNext, viewPager);
    }
    // The message carries the full resource name, such as package:id/viewPager when the pager is
    // missing, and it names only the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
