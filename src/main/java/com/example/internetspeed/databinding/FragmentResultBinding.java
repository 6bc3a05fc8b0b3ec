/*
 * Gives typed access to the fragment_result layout, whose root is a FrameLayout. The tracked views
 * are TextViews for ping, speeds, signal strength and performance, plus CardViews,
 * RelativeLayouts, the FrameLayout nativeAdArea and a ShimmerFrameLayout from the Facebook shimmer
 * library. The two inflate methods build the layout and route its root through bind, which
 * resolves each view by id in field order and throws a NullPointerException naming the first id it
 * does not find. The constructor is private and the fields are final, so a binding only ever holds
 * a complete, fixed set of views.
 */
package com.example.internetspeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.internetspeed.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class FragmentResultBinding implements ViewBinding {
  /**
   * The view bind received, cast to FrameLayout; getRoot returns it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView adLayout;

  @NonNull
  public final TextView adTextArea;

  @NonNull
  public final TextView downloadSpeedText;

  @NonNull
  public final RelativeLayout first;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final FrameLayout nativeAdArea;

  @NonNull
  public final TextView pingText;

  /**
   * Typed as the shimmer library's ShimmerFrameLayout, so the layout must declare that class under
   * shimmer_view_container, or the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final TextView signalStrengthText;

  @NonNull
  public final CardView testAgain;

  @NonNull
  public final CardView thumbnail;

  @NonNull
  public final TextView uploadSpeedText;

  @NonNull
  public final TextView wifiPerformanceText;

  private FragmentResultBinding(@NonNull FrameLayout rootView, @NonNull CardView adLayout,
      @NonNull TextView adTextArea, @NonNull TextView downloadSpeedText,
      @NonNull RelativeLayout first, @NonNull RelativeLayout header,
      @NonNull FrameLayout nativeAdArea, @NonNull TextView pingText,
      @NonNull ShimmerFrameLayout shimmerViewContainer, @NonNull TextView signalStrengthText,
      @NonNull CardView testAgain, @NonNull CardView thumbnail, @NonNull TextView uploadSpeedText,
      @NonNull TextView wifiPerformanceText) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.adTextArea = adTextArea;
    this.downloadSpeedText = downloadSpeedText;
    this.first = first;
    this.header = header;
    this.nativeAdArea = nativeAdArea;
    this.pingText = pingText;
    this.shimmerViewContainer = shimmerViewContainer;
    this.signalStrengthText = signalStrengthText;
    this.testAgain = testAgain;
    this.thumbnail = thumbnail;
    this.uploadSpeedText = uploadSpeedText;
    this.wifiPerformanceText = wifiPerformanceText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentResultBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to generate layout params for the root, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here: with true the inflater would return parent, and bind would
    // search and cast the wrong view; parent still lets the root get matching layout params.
    View root = inflater.inflate(R.layout.fragment_result, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing view throws with the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentResultBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // Example: if adLayout and adTextArea are found but downloadSpeed_text is absent, id is
    // R.id.downloadSpeed_text at the break, and the ids after it are never checked.
    missingId: {
      id = R.id.adLayout;
      CardView adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.adTextArea;
      TextView adTextArea = ViewBindings.findChildViewById(rootView, id);
      if (adTextArea == null) {
        break missingId;
      }

      id = R.id.downloadSpeed_text;
      TextView downloadSpeedText = ViewBindings.findChildViewById(rootView, id);
      if (downloadSpeedText == null) {
        break missingId;
      }

      id = R.id.first;
      RelativeLayout first = ViewBindings.findChildViewById(rootView, id);
      if (first == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.nativeAdArea;
      FrameLayout nativeAdArea = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdArea == null) {
        break missingId;
      }

      id = R.id.ping_text;
      TextView pingText = ViewBindings.findChildViewById(rootView, id);
      if (pingText == null) {
        break missingId;
      }

      id = R.id.shimmer_view_container;
      ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      id = R.id.signal_strength_text;
      TextView signalStrengthText = ViewBindings.findChildViewById(rootView, id);
      if (signalStrengthText == null) {
        break missingId;
      }

      id = R.id.testAgain;
      CardView testAgain = ViewBindings.findChildViewById(rootView, id);
      if (testAgain == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      CardView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.uploadSpeed_text;
      TextView uploadSpeedText = ViewBindings.findChildViewById(rootView, id);
      if (uploadSpeedText == null) {
        break missingId;
      }

      id = R.id.wifi_performance_text;
      TextView wifiPerformanceText = ViewBindings.findChildViewById(rootView, id);
      if (wifiPerformanceText == null) {
        break missingId;
      }

      // The FrameLayout cast assumes the layout's root type; the child views were already cast by
      // their typed assignments above.
      return new FragmentResultBinding((FrameLayout) rootView, adLayout, adTextArea,
          downloadSpeedText, first, header, nativeAdArea, pingText, shimmerViewContainer,
          signalStrengthText, testAgain, thumbnail, uploadSpeedText, wifiPerformanceText);
    }
    // getResourceName gives a package:type/entry name for the failed id, which is more readable in
    // the message than the number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
