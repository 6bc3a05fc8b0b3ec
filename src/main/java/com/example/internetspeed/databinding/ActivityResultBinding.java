/*
 * Wraps the activity_result layout: inflate creates the view tree and passes its root to bind,
 * which looks up thirteen child views by id and either returns a binding holding all of them or
 * throws. After construction every field is final and, by bind's checks, non-null, so screen code
 * can use them without null checks. The root is reached only through getRoot.
 */
package com.example.internetspeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.internetspeed.R;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Binds R.layout.activity_result; every listed view must be present under the root or bind throws.
 */
public final class ActivityResultBinding implements ViewBinding {
  /**
   * Kept private; getRoot returns it typed as LinearLayout, narrowing the View that ViewBinding
   * declares.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView adLayout;

  @NonNull
  public final TextView adTextArea;

  @NonNull
  public final ImageView backBtn;

  /**
   * Found under R.id.downloadSpeed_text; as with the other snake-case ids, the field name is the
   * id in camel case.
   */
  @NonNull
  public final TextView downloadSpeedText;

  @NonNull
  public final FrameLayout nativeAdArea;

  @NonNull
  public final TextView pingText;

  @NonNull
  public final TextView regionServerText;

  @NonNull
  public final TextView serviceProviderText;

  /**
   * Typed as the Shimmer library's ShimmerFrameLayout; a view of another class under this id makes
   * bind throw ClassCastException.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final TextView signalStrengthText;

  @NonNull
  public final CardView testAgain;

  @NonNull
  public final TextView uploadSpeedText;

  @NonNull
  public final TextView wifiPerformanceText;

  /**
   * Private, so an instance exists only after bind has found every view.
   */
  private ActivityResultBinding(@NonNull LinearLayout rootView, @NonNull CardView adLayout,
      @NonNull TextView adTextArea, @NonNull ImageView backBtn, @NonNull TextView downloadSpeedText,
      @NonNull FrameLayout nativeAdArea, @NonNull TextView pingText,
      @NonNull TextView regionServerText, @NonNull TextView serviceProviderText,
      @NonNull ShimmerFrameLayout shimmerViewContainer, @NonNull TextView signalStrengthText,
      @NonNull CardView testAgain, @NonNull TextView uploadSpeedText,
      @NonNull TextView wifiPerformanceText) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.adTextArea = adTextArea;
    this.backBtn = backBtn;
    this.downloadSpeedText = downloadSpeedText;
    this.nativeAdArea = nativeAdArea;
    this.pingText = pingText;
    this.regionServerText = regionServerText;
    this.serviceProviderText = serviceProviderText;
    this.shimmerViewContainer = shimmerViewContainer;
    this.signalStrengthText = signalStrengthText;
    this.testAgain = testAgain;
    this.uploadSpeedText = uploadSpeedText;
    this.wifiPerformanceText = wifiPerformanceText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResultBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container, so the root's own layout_ attributes are
    // not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, with parent used only for layout params; attached by hand if asked.
    View root = inflater.inflate(R.layout.activity_result, parent, false);
    // Passing true needs a non-null parent, since parent.addView is called directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so a missing view throws when the root has already been added
    // to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityResultBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    missingId: {
      // Views are checked in this fixed order, alphabetical by id, and the first one absent is the
      // one reported, even when several are missing.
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

      id = R.id.backBtn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.downloadSpeed_text;
      TextView downloadSpeedText = ViewBindings.findChildViewById(rootView, id);
      if (downloadSpeedText == null) {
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

      id = R.id.region_server_text;
      TextView regionServerText = ViewBindings.findChildViewById(rootView, id);
      if (regionServerText == null) {
        break missingId;
      }

      id = R.id.serviceProvider_text;
      TextView serviceProviderText = ViewBindings.findChildViewById(rootView, id);
      if (serviceProviderText == null) {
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

      // A root that is not a LinearLayout throws ClassCastException here.
      return new ActivityResultBinding((LinearLayout) rootView, adLayout, adTextArea, backBtn,
          downloadSpeedText, nativeAdArea, pingText, regionServerText, serviceProviderText,
          shimmerViewContainer, signalStrengthText, testAgain, uploadSpeedText,
          wifiPerformanceText);
    }
    // getResourceName gives the package:type/entry form, e.g. a name ending in :id/ping_text,
    // which goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view shows up here as NullPointerException at bind time, not as a null field
    // later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
