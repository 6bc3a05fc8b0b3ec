/*
 * Gives typed access to the views of the fragment_network layout, whose root is a FrameLayout and
 * whose tracked views are two CardViews and a set of TextViews. Both inflate overloads build the
 * layout and pass its root to bind. bind looks up every view by id and fails with a
 * NullPointerException naming the first id it cannot find. Only bind calls the private
 * constructor, so an instance exists only when every view was found, and the final fields keep
 * those references fixed for the binding's lifetime.
 */
package com.example.internetspeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.internetspeed.R;

public final class FragmentNetworkBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to FrameLayout; kept private and exposed only through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public view field is set once by the constructor; since bind constructs only after all
   * lookups succeed, none is null in a binding that bind returns.
   */
  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView downloadSpeedText;

  @NonNull
  public final TextView externalIPText;

  @NonNull
  public final CardView firstCard;

  @NonNull
  public final TextView ipAddressText;

  @NonNull
  public final TextView latitudeText;

  @NonNull
  public final TextView longitudeText;

  @NonNull
  public final TextView networkProviderText;

  @NonNull
  public final TextView networkTypeText;

  @NonNull
  public final TextView regionServerText;

  @NonNull
  public final CardView secondCard;

  @NonNull
  public final TextView serviceProviderText;

  @NonNull
  public final TextView signalStrengthText;

  @NonNull
  public final TextView stabilityText;

  @NonNull
  public final TextView textProvider;

  @NonNull
  public final TextView typeText;

  @NonNull
  public final TextView uploadSpeedText;

  @NonNull
  public final TextView wifiPerformanceText;

  /**
   * Private, so bind is the only way to create an instance; it stores its arguments without checks
   * and relies on bind having already rejected null lookups.
   */
  private FragmentNetworkBinding(@NonNull FrameLayout rootView, @NonNull TextView dateText,
      @NonNull TextView downloadSpeedText, @NonNull TextView externalIPText,
      @NonNull CardView firstCard, @NonNull TextView ipAddressText, @NonNull TextView latitudeText,
      @NonNull TextView longitudeText, @NonNull TextView networkProviderText,
      @NonNull TextView networkTypeText, @NonNull TextView regionServerText,
      @NonNull CardView secondCard, @NonNull TextView serviceProviderText,
      @NonNull TextView signalStrengthText, @NonNull TextView stabilityText,
      @NonNull TextView textProvider, @NonNull TextView typeText,
      @NonNull TextView uploadSpeedText, @NonNull TextView wifiPerformanceText) {
    this.rootView = rootView;
    this.dateText = dateText;
    this.downloadSpeedText = downloadSpeedText;
    this.externalIPText = externalIPText;
    this.firstCard = firstCard;
    this.ipAddressText = ipAddressText;
    this.latitudeText = latitudeText;
    this.longitudeText = longitudeText;
    this.networkProviderText = networkProviderText;
    this.networkTypeText = networkTypeText;
    this.regionServerText = regionServerText;
    this.secondCard = secondCard;
    this.serviceProviderText = serviceProviderText;
    this.signalStrengthText = signalStrengthText;
    this.stabilityText = stabilityText;
    this.textProvider = textProvider;
    this.typeText = typeText;
    this.uploadSpeedText = uploadSpeedText;
    this.wifiPerformanceText = wifiPerformanceText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the FrameLayout that bind received, which is the top of the inflated tree rather
    // than a view found by id.
    return rootView;
  }

  @NonNull
  public static FragmentNetworkBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the inflater has no container to build layout
    // params for the root, and the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching: with true the inflater would return parent instead of the
    // new root, and bind would then search and cast the wrong view; parent still lets the root get
    // layout params suited to it.
    View root = inflater.inflate(R.layout.fragment_network, parent, false);
    // When attachToParent is true, parent must be non-null, or addView is called on null and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing view throws even though the root has already been
    // added to parent.
    return bind(root);
  }

  /**
   * Accepts a view already inflated from this layout; rootView must be a FrameLayout or the cast
   * at construction throws ClassCastException.
   */
  @NonNull
  public static FragmentNetworkBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // id always holds the last id tried, so a break reports the first lookup that failed in this
    // check order; e.g. if date_text is found but downloadSpeed_text is not, the error names
    // downloadSpeed_text and the remaining ids are never checked.
    missingId: {
      id = R.id.date_text;
      // findChildViewById searches the descendants of rootView, not rootView itself, and yields
      // null when nothing matches or rootView is not a ViewGroup.
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.downloadSpeed_text;
      TextView downloadSpeedText = ViewBindings.findChildViewById(rootView, id);
      if (downloadSpeedText == null) {
        break missingId;
      }

      id = R.id.externalIP_text;
      TextView externalIPText = ViewBindings.findChildViewById(rootView, id);
      if (externalIPText == null) {
        break missingId;
      }

      id = R.id.firstCard;
      // The generic result is cast by this typed assignment, so a view of another class under
      // firstCard would throw ClassCastException here instead of breaking to the error.
      CardView firstCard = ViewBindings.findChildViewById(rootView, id);
      if (firstCard == null) {
        break missingId;
      }

      id = R.id.ip_Address_text;
      TextView ipAddressText = ViewBindings.findChildViewById(rootView, id);
      if (ipAddressText == null) {
        break missingId;
      }

      id = R.id.latitude_text;
      TextView latitudeText = ViewBindings.findChildViewById(rootView, id);
      if (latitudeText == null) {
        break missingId;
      }

      id = R.id.longitude_text;
      TextView longitudeText = ViewBindings.findChildViewById(rootView, id);
      if (longitudeText == null) {
        break missingId;
      }

      id = R.id.networkProvider_text;
      TextView networkProviderText = ViewBindings.findChildViewById(rootView, id);
      if (networkProviderText == null) {
        break missingId;
      }

      id = R.id.networkType_text;
      TextView networkTypeText = ViewBindings.findChildViewById(rootView, id);
      if (networkTypeText == null) {
        break missingId;
      }

      id = R.id.region_server_text;
      TextView regionServerText = ViewBindings.findChildViewById(rootView, id);
      if (regionServerText == null) {
        break missingId;
      }

      id = R.id.secondCard;
      CardView secondCard = ViewBindings.findChildViewById(rootView, id);
      if (secondCard == null) {
        break missingId;
      }

      id = R.id.serviceProvider_text;
      TextView serviceProviderText = ViewBindings.findChildViewById(rootView, id);
      if (serviceProviderText == null) {
        break missingId;
      }

      id = R.id.signal_strength_text;
      TextView signalStrengthText = ViewBindings.findChildViewById(rootView, id);
      if (signalStrengthText == null) {
        break missingId;
      }

      id = R.id.stability_text;
      TextView stabilityText = ViewBindings.findChildViewById(rootView, id);
      if (stabilityText == null) {
        break missingId;
      }

      id = R.id.text_provider;
      TextView textProvider = ViewBindings.findChildViewById(rootView, id);
      if (textProvider == null) {
        break missingId;
      }

      id = R.id.type_text;
      TextView typeText = ViewBindings.findChildViewById(rootView, id);
      if (typeText == null) {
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

      // Reached only when every lookup returned non-null; the cast to FrameLayout assumes the
      // layout's root type.
      return new FragmentNetworkBinding((FrameLayout) rootView, dateText, downloadSpeedText,
          externalIPText, firstCard, ipAddressText, latitudeText, longitudeText, networkProviderText,
          networkTypeText, regionServerText, secondCard, serviceProviderText, signalStrengthText,
          stabilityText, textProvider, typeText, uploadSpeedText, wifiPerformanceText);
    }
    // getResourceName turns the numeric id into a package:type/entry string so the message names
    // the view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning a partial binding, so callers never receive an instance with a
    // null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
