/*
 * Holds typed references to the views of the speed-test screen layout, so the activity can read
 * and update them without repeated id lookups. Either inflate overload creates the layout and
 * passes its root to bind. bind resolves each required child by id in a fixed order and hands them
 * all to the private constructor. If any child is missing, binding stops with a
 * NullPointerException that names that id, so an instance exists only when every field was found.
 */
package com.example.internetspeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.internetspeed.R;
import com.example.internetspeed.custom_ui.TickProgressBar;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.github.mikephil.charting.charts.LineChart;

/**
 * Nothing changes after construction: every field is final and is assigned once by the
 * constructor, which only bind calls.
 */
public final class ActivitySpeedTestBinding implements ViewBinding {
  /**
   * Kept private; getRoot is the only way out, and it returns this same object that the public
   * main field also holds.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout adLayout;

  @NonNull
  public final RelativeLayout bottomAdArea;

  @NonNull
  public final TextView bottomAdTextArea;

  @NonNull
  public final ShimmerFrameLayout bottomShimmerViewContainer;

  @NonNull
  public final ConstraintLayout clProgresschart;

  @NonNull
  public final CardView downloadArea;

  @NonNull
  public final RelativeLayout downloadInformation;

  @NonNull
  public final TextView downloadSpeedText;

  @NonNull
  public final TextView downloadSpeedUnit;

  @NonNull
  public final RelativeLayout goLayout;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final LinearLayout informationArea;

  @NonNull
  public final TextView ipAddressText;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final ImageView ivUpload;

  @NonNull
  public final LineChart linechart;

  /**
   * Holds the root layout itself, not a child; bind casts the root to fill it instead of searching
   * by id.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView pingText;

  @NonNull
  public final LinearLayout preText1;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final RelativeLayout second;

  @NonNull
  public final TextView serviceProviderText;

  @NonNull
  public final ConstraintLayout speedometerArea;

  @NonNull
  public final CardView thumbnail1;

  @NonNull
  public final TickProgressBar tickProgressBar;

  @NonNull
  public final CardView uploadArea;

  @NonNull
  public final TextView uploadSpeedText;

  @NonNull
  public final TextView uploadSpeedUnit;

  /**
   * Stores the views bind resolved, without checking them again. The parameter order must match
   * the argument order in bind. Many parameters share a type, for example eleven TextView or
   * RelativeLayout slots, so a swapped pair would still compile but bind the wrong views.
   */
  private ActivitySpeedTestBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout adLayout, @NonNull RelativeLayout bottomAdArea,
      @NonNull TextView bottomAdTextArea,
      @NonNull ShimmerFrameLayout bottomShimmerViewContainer,
      @NonNull ConstraintLayout clProgresschart, @NonNull CardView downloadArea,
      @NonNull RelativeLayout downloadInformation, @NonNull TextView downloadSpeedText,
      @NonNull TextView downloadSpeedUnit, @NonNull RelativeLayout goLayout,
      @NonNull RelativeLayout header, @NonNull LinearLayout informationArea,
      @NonNull TextView ipAddressText, @NonNull ImageView ivDownload, @NonNull ImageView ivUpload,
      @NonNull LineChart linechart, @NonNull ConstraintLayout main, @NonNull TextView pingText,
      @NonNull LinearLayout preText1, @NonNull RelativeLayout relativeLayout,
      @NonNull RelativeLayout second, @NonNull TextView serviceProviderText,
      @NonNull ConstraintLayout speedometerArea, @NonNull CardView thumbnail1,
      @NonNull TickProgressBar tickProgressBar, @NonNull CardView uploadArea,
      @NonNull TextView uploadSpeedText, @NonNull TextView uploadSpeedUnit) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.bottomAdArea = bottomAdArea;
    this.bottomAdTextArea = bottomAdTextArea;
    this.bottomShimmerViewContainer = bottomShimmerViewContainer;
    this.clProgresschart = clProgresschart;
    this.downloadArea = downloadArea;
    this.downloadInformation = downloadInformation;
    this.downloadSpeedText = downloadSpeedText;
    this.downloadSpeedUnit = downloadSpeedUnit;
    this.goLayout = goLayout;
    this.header = header;
    this.informationArea = informationArea;
    this.ipAddressText = ipAddressText;
    this.ivDownload = ivDownload;
    this.ivUpload = ivUpload;
    this.linechart = linechart;
    this.main = main;
    this.pingText = pingText;
    this.preText1 = preText1;
    this.relativeLayout = relativeLayout;
    this.second = second;
    this.serviceProviderText = serviceProviderText;
    this.speedometerArea = speedometerArea;
    this.thumbnail1 = thumbnail1;
    this.tickProgressBar = tickProgressBar;
    this.uploadArea = uploadArea;
    this.uploadSpeedText = uploadSpeedText;
    this.uploadSpeedUnit = uploadSpeedUnit;
  }

  /**
   * Satisfies ViewBinding; callers pass this root to setContentView or add it to a container.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so nothing is attached and the inflater has no parent to build layout
   * params for the root from.
   */
  @NonNull
  public static ActivitySpeedTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpeedTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, even when attachToParent is true. The parent only
    // supplies layout params here; attaching happens through addView below.
    View root = inflater.inflate(R.layout.activity_speed_test, parent, false);
    // When attachToParent is true, parent must be non-null, or the addView call throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups start from root in either case, so the result does not depend on whether root was
    // attached.
    return bind(root);
  }

  /**
   * Also works on a root inflated elsewhere, as long as it is a ConstraintLayout that contains
   * every id below.
   */
  @NonNull
  public static ActivitySpeedTestBinding bind(@NonNull View rootView) {
    // Always holds the id currently being looked up, so after a break it still names the view that
    // was missing.
    int id;
    // A labeled block: any break jumps past the return to the error code at the end. Reaching the
    // return means every lookup succeeded.
    missingId: {
      id = R.id.adLayout;
      // findChildViewById searches only the root's children and their descendants, never the root
      // itself, and returns null when nothing matches. The result is cast to the declared type on
      // assignment, so a view of a different class throws ClassCastException instead of returning
      // null.
      ConstraintLayout adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.bottomAdArea;
      RelativeLayout bottomAdArea = ViewBindings.findChildViewById(rootView, id);
      if (bottomAdArea == null) {
        break missingId;
      }

      id = R.id.bottomAdTextArea;
      TextView bottomAdTextArea = ViewBindings.findChildViewById(rootView, id);
      if (bottomAdTextArea == null) {
        break missingId;
      }

      id = R.id.bottom_shimmer_view_container;
      ShimmerFrameLayout bottomShimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomShimmerViewContainer == null) {
        break missingId;
      }

      id = R.id.cl_progresschart;
      ConstraintLayout clProgresschart = ViewBindings.findChildViewById(rootView, id);
      if (clProgresschart == null) {
        break missingId;
      }

      id = R.id.downloadArea;
      CardView downloadArea = ViewBindings.findChildViewById(rootView, id);
      if (downloadArea == null) {
        break missingId;
      }

      id = R.id.downloadInformation;
      RelativeLayout downloadInformation = ViewBindings.findChildViewById(rootView, id);
      if (downloadInformation == null) {
        break missingId;
      }

      // Example: if downloadSpeed_text is absent, this break leaves id at R.id.downloadSpeed_text.
      // The views after it are never looked up, and the exception names that id.
      id = R.id.downloadSpeed_text;
      TextView downloadSpeedText = ViewBindings.findChildViewById(rootView, id);
      if (downloadSpeedText == null) {
        break missingId;
      }

      id = R.id.downloadSpeed_unit;
      TextView downloadSpeedUnit = ViewBindings.findChildViewById(rootView, id);
      if (downloadSpeedUnit == null) {
        break missingId;
      }

      id = R.id.goLayout;
      RelativeLayout goLayout = ViewBindings.findChildViewById(rootView, id);
      if (goLayout == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.information_area;
      LinearLayout informationArea = ViewBindings.findChildViewById(rootView, id);
      if (informationArea == null) {
        break missingId;
      }

      id = R.id.ipAddress_text;
      TextView ipAddressText = ViewBindings.findChildViewById(rootView, id);
      if (ipAddressText == null) {
        break missingId;
      }

      id = R.id.iv_download;
      ImageView ivDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.iv_upload;
      ImageView ivUpload = ViewBindings.findChildViewById(rootView, id);
      if (ivUpload == null) {
        break missingId;
      }

      id = R.id.linechart;
      LineChart linechart = ViewBindings.findChildViewById(rootView, id);
      if (linechart == null) {
        break missingId;
      }

      // Cast rather than searched, because findChildViewById skips the root. A root that is not a
      // ConstraintLayout throws ClassCastException here, before the remaining lookups run.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.ping_text;
      TextView pingText = ViewBindings.findChildViewById(rootView, id);
      if (pingText == null) {
        break missingId;
      }

      id = R.id.preText1;
      LinearLayout preText1 = ViewBindings.findChildViewById(rootView, id);
      if (preText1 == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.second;
      RelativeLayout second = ViewBindings.findChildViewById(rootView, id);
      if (second == null) {
        break missingId;
      }

      id = R.id.serviceProvider_text;
      TextView serviceProviderText = ViewBindings.findChildViewById(rootView, id);
      if (serviceProviderText == null) {
        break missingId;
      }

      id = R.id.speedometer_area;
      ConstraintLayout speedometerArea = ViewBindings.findChildViewById(rootView, id);
      if (speedometerArea == null) {
        break missingId;
      }

      id = R.id.thumbnail1;
      CardView thumbnail1 = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail1 == null) {
        break missingId;
      }

      id = R.id.tickProgressBar;
      // The declared type is the app's own TickProgressBar, so the view with this id must be that
      // class or a subclass for the cast to pass.
      TickProgressBar tickProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (tickProgressBar == null) {
        break missingId;
      }

      id = R.id.uploadArea;
      CardView uploadArea = ViewBindings.findChildViewById(rootView, id);
      if (uploadArea == null) {
        break missingId;
      }

      id = R.id.uploadSpeed_text;
      TextView uploadSpeedText = ViewBindings.findChildViewById(rootView, id);
      if (uploadSpeedText == null) {
        break missingId;
      }

      id = R.id.uploadSpeed_unit;
      TextView uploadSpeedUnit = ViewBindings.findChildViewById(rootView, id);
      if (uploadSpeedUnit == null) {
        break missingId;
      }

      // The root is cast again for rootView, so rootView and main end up as the same object.
      return new ActivitySpeedTestBinding((ConstraintLayout) rootView, adLayout, bottomAdArea,
          bottomAdTextArea, bottomShimmerViewContainer, clProgresschart, downloadArea,
          downloadInformation, downloadSpeedText, downloadSpeedUnit, goLayout, header,
          informationArea, ipAddressText, ivDownload, ivUpload, linechart, main, pingText,
          preText1, relativeLayout, second, serviceProviderText, speedometerArea, thumbnail1,
          tickProgressBar, uploadArea, uploadSpeedText, uploadSpeedUnit);
    }
    // getResourceName turns the failing int id into its full package:type/entry name, which is
    // more readable in the message than the raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so it propagates out of bind and out of either inflate overload unless the caller
    // catches it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
