/*
 * Wraps the activity_select_language layout the same way: inflate builds the tree, and bind finds
 * seven views by id and returns a binding only when all are present, so each public field is
 * non-null afterward. The views include a RecyclerView, a select button, and a native ad area with
 * its loading text and CardView container.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.internetspeed.R;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Holds the views of the activity_select_language layout, each found once by id; the root is a
 * LinearLayout.
 */
public final class ActivitySelectLanguageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView adTextArea;

  @NonNull
  public final ImageView backBtn;

  /**
   * Its id is cvAdLayout, while the CardView field of activity_result's binding uses adLayout;
   * each field name follows its own layout's id.
   */
  @NonNull
  public final CardView cvAdLayout;

  @NonNull
  public final FrameLayout nativeAdArea;

  /**
   * Found by R.id.recyclerview as an androidx RecyclerView; any other list class under this id
   * makes bind throw ClassCastException.
   */
  @NonNull
  public final RecyclerView recyclerview;

  /**
   * From R.id.select_button, the snake-case id turned into camel case.
   */
  @NonNull
  public final TextView selectButton;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  /**
   * Private; bind is the only route to an instance.
   */
  private ActivitySelectLanguageBinding(@NonNull LinearLayout rootView,
      @NonNull TextView adTextArea, @NonNull ImageView backBtn, @NonNull CardView cvAdLayout,
      @NonNull FrameLayout nativeAdArea, @NonNull RecyclerView recyclerview,
      @NonNull TextView selectButton, @NonNull ShimmerFrameLayout shimmerViewContainer) {
    this.rootView = rootView;
    this.adTextArea = adTextArea;
    this.backBtn = backBtn;
    this.cvAdLayout = cvAdLayout;
    this.nativeAdArea = nativeAdArea;
    this.recyclerview = recyclerview;
    this.selectButton = selectButton;
    this.shimmerViewContainer = shimmerViewContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so the parent only supplies layout params; attaching,
    // when asked, happens on the next line and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_select_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the new root whether or not it was attached.
    return bind(root);
  }

  /**
   * Checks seven required children in a fixed order; the first one absent ends the search.
   */
  @NonNull
  public static ActivitySelectLanguageBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id so it can be reported.
    int id;
    // Ids are tested alphabetically, so with several views missing only the first in that order is
    // named, e.g. adTextArea before backBtn.
    missingId: {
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

      id = R.id.cvAdLayout;
      CardView cvAdLayout = ViewBindings.findChildViewById(rootView, id);
      if (cvAdLayout == null) {
        break missingId;
      }

      id = R.id.nativeAdArea;
      FrameLayout nativeAdArea = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdArea == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.select_button;
      TextView selectButton = ViewBindings.findChildViewById(rootView, id);
      if (selectButton == null) {
        break missingId;
      }

      // Same id and ShimmerFrameLayout type as the shimmer field of the result binding.
      id = R.id.shimmer_view_container;
      ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException rather than the missing-view
      // error.
      return new ActivitySelectLanguageBinding((LinearLayout) rootView, adTextArea, backBtn,
          cvAdLayout, nativeAdArea, recyclerview, selectButton, shimmerViewContainer);
    }
    // Turns the int id into its resource name, such as one ending in :id/select_button, for a
    // readable message.
    String missingId = rootView.getResources().getResourceName(id);
    // Raised as NullPointerException and not caught here, so callers of inflate and bind receive
    // it directly.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
