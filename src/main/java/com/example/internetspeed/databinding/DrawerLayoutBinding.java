/*
 * Binds the drawer_layout resource: a RelativeLayout root with a header, two ImageViews and eight
 * LinearLayouts. Both inflate overloads end in bind, which resolves the eleven ids in a fixed
 * order. It builds the holder only if every id is present and otherwise throws with the resource
 * name of the first one missing. The fields are final and set once by the private constructor, so
 * adding a drawer entry means changing the field list, the constructor and bind together.
 */
package com.example.internetspeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.internetspeed.R;

/**
 * Holds only references: the views are read or changed through the public fields, and getRoot
 * exposes the RelativeLayout that contains them.
 */
public final class DrawerLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final LinearLayout drawerAboutUs;

  @NonNull
  public final LinearLayout drawerFunctionLayout;

  @NonNull
  public final LinearLayout drawerHistory;

  @NonNull
  public final ImageView drawerIcon;

  @NonNull
  public final LinearLayout drawerPolicy;

  @NonNull
  public final LinearLayout drawerRateUs;

  @NonNull
  public final LinearLayout drawerSetting;

  @NonNull
  public final LinearLayout drawerShare;

  @NonNull
  public final LinearLayout drawerTerms;

  @NonNull
  public final RelativeLayout header;

  /**
   * Argument order must match the call at the end of bind. Eight parameters share the LinearLayout
   * type, so swapping two of them still compiles but silently exchanges drawer entries.
   */
  private DrawerLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView closeBtn,
      @NonNull LinearLayout drawerAboutUs, @NonNull LinearLayout drawerFunctionLayout,
      @NonNull LinearLayout drawerHistory, @NonNull ImageView drawerIcon,
      @NonNull LinearLayout drawerPolicy, @NonNull LinearLayout drawerRateUs,
      @NonNull LinearLayout drawerSetting, @NonNull LinearLayout drawerShare,
      @NonNull LinearLayout drawerTerms, @NonNull RelativeLayout header) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.drawerAboutUs = drawerAboutUs;
    this.drawerFunctionLayout = drawerFunctionLayout;
    this.drawerHistory = drawerHistory;
    this.drawerIcon = drawerIcon;
    this.drawerPolicy = drawerPolicy;
    this.drawerRateUs = drawerRateUs;
    this.drawerSetting = drawerSetting;
    this.drawerShare = drawerShare;
    this.drawerTerms = drawerTerms;
    this.header = header;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root is not attached and gets no layout params
   * from a parent.
   */
  @NonNull
  public static DrawerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout's own root rather than the parent. When
    // attaching is requested it happens on the next line, and parent must then be non-null.
    View root = inflater.inflate(R.layout.drawer_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups search rootView's descendants through ViewBindings.findChildViewById. If only header
   * is absent, the ten earlier lookups succeed and the message names header, the eleventh id. The
   * cast of rootView to RelativeLayout happens only after every lookup passes.
   */
  @NonNull
  public static DrawerLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id so it can be reported.
    int id;
    missingId: {
      id = R.id.closeBtn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.drawerAboutUs;
      LinearLayout drawerAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (drawerAboutUs == null) {
        break missingId;
      }

      id = R.id.drawerFunctionLayout;
      LinearLayout drawerFunctionLayout = ViewBindings.findChildViewById(rootView, id);
      if (drawerFunctionLayout == null) {
        break missingId;
      }

      id = R.id.drawerHistory;
      LinearLayout drawerHistory = ViewBindings.findChildViewById(rootView, id);
      if (drawerHistory == null) {
        break missingId;
      }

      id = R.id.drawerIcon;
      ImageView drawerIcon = ViewBindings.findChildViewById(rootView, id);
      if (drawerIcon == null) {
        break missingId;
      }

      id = R.id.drawerPolicy;
      LinearLayout drawerPolicy = ViewBindings.findChildViewById(rootView, id);
      if (drawerPolicy == null) {
        break missingId;
      }

      id = R.id.drawerRateUs;
      LinearLayout drawerRateUs = ViewBindings.findChildViewById(rootView, id);
      if (drawerRateUs == null) {
        break missingId;
      }

      id = R.id.drawerSetting;
      LinearLayout drawerSetting = ViewBindings.findChildViewById(rootView, id);
      if (drawerSetting == null) {
        break missingId;
      }

      id = R.id.drawerShare;
      LinearLayout drawerShare = ViewBindings.findChildViewById(rootView, id);
      if (drawerShare == null) {
        break missingId;
      }

      id = R.id.drawerTerms;
      LinearLayout drawerTerms = ViewBindings.findChildViewById(rootView, id);
      if (drawerTerms == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      return new DrawerLayoutBinding((RelativeLayout) rootView, closeBtn, drawerAboutUs,
          drawerFunctionLayout, drawerHistory, drawerIcon, drawerPolicy, drawerRateUs,
          drawerSetting, drawerShare, drawerTerms, header);
    }
    // id still holds the value set just before the failed lookup, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
