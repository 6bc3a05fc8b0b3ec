package com.example.internetspeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.internetspeed.R;

/**
 * Holds the views of the activity_in_app layout, each found once by id; the root is a
 * LinearLayout.
 */
public final class ActivityInAppBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final TextView continueBtn;

  @NonNull
  public final TextView lifetimePrice;

  @NonNull
  public final TextView tvPrivacy;

  private ActivityInAppBinding(@NonNull LinearLayout rootView, @NonNull ImageView backBtn,
      @NonNull TextView continueBtn, @NonNull TextView lifetimePrice,
      @NonNull TextView tvPrivacy) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.continueBtn = continueBtn;
    this.lifetimePrice = lifetimePrice;
    this.tvPrivacy = tvPrivacy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInAppBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no container to apply to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the parent only supplies layout params; the attach below is separate.
    View root = inflater.inflate(R.layout.activity_in_app, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true, or this throws.
      parent.addView(root);
    }
    // bind runs after attaching, so a failed bind leaves root already added to parent.
    return bind(root);
  }

  /**
   * Checks four required children in a fixed order; the first one absent ends the search.
   */
  @NonNull
  public static ActivityInAppBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id so it can be reported.
    int id;
    missingId: {
      id = R.id.backBtn;
      // The search covers the root's descendants but never the root itself.
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.continueBtn;
      TextView continueBtn = ViewBindings.findChildViewById(rootView, id);
      if (continueBtn == null) {
        break missingId;
      }

      id = R.id.lifetimePrice;
      TextView lifetimePrice = ViewBindings.findChildViewById(rootView, id);
      if (lifetimePrice == null) {
        break missingId;
      }

      id = R.id.tv_privacy;
      TextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException rather than the missing-view
      // error.
      return new ActivityInAppBinding((LinearLayout) rootView, backBtn, continueBtn,
          lifetimePrice, tvPrivacy);
    }
    // Reached only through a break; id holds the first child view not found.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces here at binding time, not later when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
