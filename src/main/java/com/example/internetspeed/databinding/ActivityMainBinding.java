/*
 * Holds typed references to the views of the activity_main layout, whose root is a DrawerLayout.
 * Both inflate overloads inflate the layout and pass its root to bind. bind looks up every
 * required child once, in a fixed order, and builds the object through the private constructor
 * only when all of them are found, so each public field is non-null for as long as the object
 * exists. If a child is missing, bind throws a NullPointerException naming the first absent id. If
 * the root is not a DrawerLayout, its cast fails instead.
 */
package com.example.internetspeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.example.internetspeed.R;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * getRoot meets the ViewBinding contract by returning the root that bind received, so code that
 * only knows the interface can still reach the inflated tree.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * This is the same object as drawerLayout. It is kept separately so that getRoot can return the
   * declared root type.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final ConstraintLayout adAdvertisementLayout;

  @NonNull
  public final RelativeLayout adArea;

  @NonNull
  public final TextView adTextArea;

  @NonNull
  public final RelativeLayout bottomAdArea;

  @NonNull
  public final TextView bottomAdTextArea;

  @NonNull
  public final LinearLayout bottomArea;

  @NonNull
  public final ShimmerFrameLayout bottomShimmerViewContainer;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final ImageView drawerBtn;

  /**
   * This is the root itself, cast in bind, not a child found by id.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final RelativeLayout first;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final LinearLayout historyBtn;

  @NonNull
  public final ImageView historyIcon;

  @NonNull
  public final LottieAnimationView lottieAnimationView2;

  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final LinearLayout networkBtn;

  @NonNull
  public final ImageView networkIcon;

  @NonNull
  public final LinearLayout preText;

  @NonNull
  public final LinearLayout preText1;

  @NonNull
  public final LottieAnimationView premiumIcon;

  @NonNull
  public final RelativeLayout second;

  @NonNull
  public final LinearLayout settingBtn;

  @NonNull
  public final ImageView settingIcon;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final LinearLayout speedTesterBtn;

  @NonNull
  public final ImageView testerIcon;

  @NonNull
  public final CardView thumbnail;

  @NonNull
  public final CardView thumbnail1;

  /**
   * Private, so bind is the only way to build an instance. Every argument arrives already checked
   * for null. If the layout gains or loses a view, the parameter list, the field list and the call
   * in bind have to change together.
   */
  private ActivityMainBinding(@NonNull DrawerLayout rootView,
      @NonNull ConstraintLayout adAdvertisementLayout, @NonNull RelativeLayout adArea,
      @NonNull TextView adTextArea, @NonNull RelativeLayout bottomAdArea,
      @NonNull TextView bottomAdTextArea, @NonNull LinearLayout bottomArea,
      @NonNull ShimmerFrameLayout bottomShimmerViewContainer, @NonNull FrameLayout content,
      @NonNull ImageView drawerBtn, @NonNull DrawerLayout drawerLayout,
      @NonNull RelativeLayout first, @NonNull RelativeLayout header,
      @NonNull LinearLayout historyBtn, @NonNull ImageView historyIcon,
      @NonNull LottieAnimationView lottieAnimationView2, @NonNull RelativeLayout main,
      @NonNull LinearLayout networkBtn, @NonNull ImageView networkIcon,
      @NonNull LinearLayout preText, @NonNull LinearLayout preText1,
      @NonNull LottieAnimationView premiumIcon, @NonNull RelativeLayout second,
      @NonNull LinearLayout settingBtn, @NonNull ImageView settingIcon,
      @NonNull ShimmerFrameLayout shimmerViewContainer, @NonNull LinearLayout speedTesterBtn,
      @NonNull ImageView testerIcon, @NonNull CardView thumbnail, @NonNull CardView thumbnail1) {
    this.rootView = rootView;
    this.adAdvertisementLayout = adAdvertisementLayout;
    this.adArea = adArea;
    this.adTextArea = adTextArea;
    this.bottomAdArea = bottomAdArea;
    this.bottomAdTextArea = bottomAdTextArea;
    this.bottomArea = bottomArea;
    this.bottomShimmerViewContainer = bottomShimmerViewContainer;
    this.content = content;
    this.drawerBtn = drawerBtn;
    this.drawerLayout = drawerLayout;
    this.first = first;
    this.header = header;
    this.historyBtn = historyBtn;
    this.historyIcon = historyIcon;
    this.lottieAnimationView2 = lottieAnimationView2;
    this.main = main;
    this.networkBtn = networkBtn;
    this.networkIcon = networkIcon;
    this.preText = preText;
    this.preText1 = preText1;
    this.premiumIcon = premiumIcon;
    this.second = second;
    this.settingBtn = settingBtn;
    this.settingIcon = settingIcon;
    this.shimmerViewContainer = shimmerViewContainer;
    this.speedTesterBtn = speedTesterBtn;
    this.testerIcon = testerIcon;
    this.thumbnail = thumbnail;
    this.thumbnail1 = thumbnail1;
  }

  /**
   * This always returns the object that bind cast from its argument, which is identical to
   * drawerLayout.
   */
  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater cannot build layout params for the root, so the root's own
   * layout_ attributes are not applied until something attaches it.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is handed to the inflater only so it can build the root's layout params. The attach
   * flag is always false there, and the add is done by hand afterward, so bind still gets the
   * layout's root rather than the parent. When attachToParent is true, parent must not be null,
   * because addView is called on it.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup's result type comes from its local variable. If a view of another class sits under
   * the same id, the assignment throws ClassCastException rather than binding the wrong type.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id kept for the error message.
    int id;
    // id is set before each search, so a break leaves it holding the id of the view that was
    // absent. For example, if adArea is missing, id equals R.id.adArea when the block exits, and
    // none of the later views are looked up.
    missingId: {
      id = R.id.adAdvertisementLayout;
      ConstraintLayout adAdvertisementLayout = ViewBindings.findChildViewById(rootView, id);
      if (adAdvertisementLayout == null) {
        break missingId;
      }

      id = R.id.adArea;
      RelativeLayout adArea = ViewBindings.findChildViewById(rootView, id);
      if (adArea == null) {
        break missingId;
      }

      id = R.id.adTextArea;
      TextView adTextArea = ViewBindings.findChildViewById(rootView, id);
      if (adTextArea == null) {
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

      id = R.id.bottomArea;
      LinearLayout bottomArea = ViewBindings.findChildViewById(rootView, id);
      if (bottomArea == null) {
        break missingId;
      }

      id = R.id.bottom_shimmer_view_container;
      ShimmerFrameLayout bottomShimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomShimmerViewContainer == null) {
        break missingId;
      }

      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.drawerBtn;
      ImageView drawerBtn = ViewBindings.findChildViewById(rootView, id);
      if (drawerBtn == null) {
        break missingId;
      }

      // The drawer is the root, and the child search does not return the root itself, so the root
      // is cast instead. This cast runs after the first nine lookups, so a missing earlier view is
      // reported before a wrong root type would be.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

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

      id = R.id.historyBtn;
      LinearLayout historyBtn = ViewBindings.findChildViewById(rootView, id);
      if (historyBtn == null) {
        break missingId;
      }

      id = R.id.historyIcon;
      ImageView historyIcon = ViewBindings.findChildViewById(rootView, id);
      if (historyIcon == null) {
        break missingId;
      }

      id = R.id.lottieAnimationView2;
      LottieAnimationView lottieAnimationView2 = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationView2 == null) {
        break missingId;
      }

      id = R.id.main;
      RelativeLayout main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      id = R.id.networkBtn;
      LinearLayout networkBtn = ViewBindings.findChildViewById(rootView, id);
      if (networkBtn == null) {
        break missingId;
      }

      id = R.id.networkIcon;
      ImageView networkIcon = ViewBindings.findChildViewById(rootView, id);
      if (networkIcon == null) {
        break missingId;
      }

      id = R.id.preText;
      LinearLayout preText = ViewBindings.findChildViewById(rootView, id);
      if (preText == null) {
        break missingId;
      }

      id = R.id.preText1;
      LinearLayout preText1 = ViewBindings.findChildViewById(rootView, id);
      if (preText1 == null) {
        break missingId;
      }

      id = R.id.premium_icon;
      LottieAnimationView premiumIcon = ViewBindings.findChildViewById(rootView, id);
      if (premiumIcon == null) {
        break missingId;
      }

      id = R.id.second;
      RelativeLayout second = ViewBindings.findChildViewById(rootView, id);
      if (second == null) {
        break missingId;
      }

      id = R.id.settingBtn;
      LinearLayout settingBtn = ViewBindings.findChildViewById(rootView, id);
      if (settingBtn == null) {
        break missingId;
      }

      id = R.id.settingIcon;
      ImageView settingIcon = ViewBindings.findChildViewById(rootView, id);
      if (settingIcon == null) {
        break missingId;
      }

      id = R.id.shimmer_view_container;
      ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      id = R.id.speedTesterBtn;
      LinearLayout speedTesterBtn = ViewBindings.findChildViewById(rootView, id);
      if (speedTesterBtn == null) {
        break missingId;
      }

      id = R.id.testerIcon;
      ImageView testerIcon = ViewBindings.findChildViewById(rootView, id);
      if (testerIcon == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      CardView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.thumbnail1;
      CardView thumbnail1 = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail1 == null) {
        break missingId;
      }

      // Reached only when every lookup found its view. rootView is cast again for the root
      // argument, giving the same object already held in drawerLayout.
      return new ActivityMainBinding((DrawerLayout) rootView, adAdvertisementLayout, adArea,
          adTextArea, bottomAdArea, bottomAdTextArea, bottomArea, bottomShimmerViewContainer,
          content, drawerBtn, drawerLayout, first, header, historyBtn, historyIcon,
          lottieAnimationView2, main, networkBtn, networkIcon, preText, preText1, premiumIcon, second,
          settingBtn, settingIcon, shimmerViewContainer, speedTesterBtn, testerIcon, thumbnail,
          thumbnail1);
    }
    // Turns the kept id into its full resource name, of the form package:id/entry. A missing
    // adArea, for example, ends in package:id/adArea.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported, even if later views are absent too.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
