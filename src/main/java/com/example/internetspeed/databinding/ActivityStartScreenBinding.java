/*
 * Binds the start screen layout, a RelativeLayout root with Lottie animations, an app icon, a
 * get-started card and banner ad containers. inflate creates the layout and passes its root to
 * bind, which resolves each child in field order and fails with a NullPointerException that names
 * the first missing id.
 */
package com.example.internetspeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.example.internetspeed.R;
import com.google.android.material.card.MaterialCardView;

public final class ActivityStartScreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout adAdvertisementLayout;

  @NonNull
  public final TextView bottomAdTextArea;

  @NonNull
  public final ImageView ivAppIcon;

  @NonNull
  public final LottieAnimationView loading;

  @NonNull
  public final TextView loadingText;

  @NonNull
  public final LottieAnimationView lottieAnimationView2;

  /**
   * The root layout itself, and the same object getRoot returns.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final MaterialCardView mcvGetStarted;

  @NonNull
  public final RelativeLayout rlBannerAdArea;

  /**
   * Stores the resolved views without checks. The argument order in bind must match, since the two
   * LottieAnimationView and two RelativeLayout parameters could be swapped without a compile
   * error.
   */
  private ActivityStartScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout adAdvertisementLayout, @NonNull TextView bottomAdTextArea,
      @NonNull ImageView ivAppIcon, @NonNull LottieAnimationView loading,
      @NonNull TextView loadingText, @NonNull LottieAnimationView lottieAnimationView2,
      @NonNull RelativeLayout main, @NonNull MaterialCardView mcvGetStarted,
      @NonNull RelativeLayout rlBannerAdArea) {
    this.rootView = rootView;
    this.adAdvertisementLayout = adAdvertisementLayout;
    this.bottomAdTextArea = bottomAdTextArea;
    this.ivAppIcon = ivAppIcon;
    this.loading = loading;
    this.loadingText = loadingText;
    this.lottieAnimationView2 = lottieAnimationView2;
    this.main = main;
    this.mcvGetStarted = mcvGetStarted;
    this.rlBannerAdArea = rlBannerAdArea;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStartScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStartScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false; parent only supplies layout params, and addView below attaches
    // when asked.
    View root = inflater.inflate(R.layout.activity_start_screen, parent, false);
    // A null parent combined with attachToParent true throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStartScreenBinding bind(@NonNull View rootView) {
    int id;
    // Any break leaves the block with id still set to the lookup that returned null, and control
    // reaches the error code at the end.
    missingId: {
      id = R.id.adAdvertisementLayout;
      ConstraintLayout adAdvertisementLayout = ViewBindings.findChildViewById(rootView, id);
      if (adAdvertisementLayout == null) {
        break missingId;
      }

      id = R.id.bottomAdTextArea;
      TextView bottomAdTextArea = ViewBindings.findChildViewById(rootView, id);
      if (bottomAdTextArea == null) {
        break missingId;
      }

      id = R.id.ivAppIcon;
      ImageView ivAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAppIcon == null) {
        break missingId;
      }

      id = R.id.loading;
      // The cast to LottieAnimationView happens on assignment, so a view of another class under
      // this id throws ClassCastException rather than being reported as missing.
      LottieAnimationView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.loadingText;
      TextView loadingText = ViewBindings.findChildViewById(rootView, id);
      if (loadingText == null) {
        break missingId;
      }

      id = R.id.lottieAnimationView2;
      LottieAnimationView lottieAnimationView2 = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationView2 == null) {
        break missingId;
      }

      // The root is not searched by id, because findChildViewById only looks below it. A root of
      // another class fails this cast.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.mcvGetStarted;
      MaterialCardView mcvGetStarted = ViewBindings.findChildViewById(rootView, id);
      if (mcvGetStarted == null) {
        break missingId;
      }

      id = R.id.rlBannerAdArea;
      RelativeLayout rlBannerAdArea = ViewBindings.findChildViewById(rootView, id);
      if (rlBannerAdArea == null) {
        break missingId;
      }

      // All eight lookups succeeded at this point, so every field is non-null.
      return new ActivityStartScreenBinding((RelativeLayout) rootView, adAdvertisementLayout,
          bottomAdTextArea, ivAppIcon, loading, loadingText, lottieAnimationView2, main,
          mcvGetStarted, rlBannerAdArea);
    }
    // Example: if only mcvGetStarted is absent, the six lookups before it pass, the root cast
    // succeeds, and the message names the mcvGetStarted resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
