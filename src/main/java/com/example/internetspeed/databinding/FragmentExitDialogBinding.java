/*
 * Binds the fragment_exit_dialog layout: a FrameLayout root with thirteen named descendants,
 * namely four CardViews, four RelativeLayouts, three TextViews, a FrameLayout and a
 * ShimmerFrameLayout. The static inflate overloads inflate the layout and hand its root to bind.
 * bind resolves the thirteen ids in a fixed order, stops at the first one absent and throws with
 * that id's resource name. When all are present it passes them to the private constructor, so each
 * public field of a returned instance refers to a view in that one tree.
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

/**
 * Field types must agree with the layout. If a view's class in the layout changes, the typed
 * lookup in bind yields the wrong class and its assignment throws ClassCastException.
 */
public final class FragmentExitDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView adLayout;

  @NonNull
  public final TextView adTextArea;

  @NonNull
  public final CardView cancelDialog;

  @NonNull
  public final RelativeLayout dialogButtons;

  @NonNull
  public final RelativeLayout exitLayout;

  @NonNull
  public final RelativeLayout first;

  @NonNull
  public final FrameLayout nativeAdArea;

  @NonNull
  public final RelativeLayout nativeArea;

  @NonNull
  public final CardView quitDialog;

  @NonNull
  public final TextView quitText;

  /**
   * Separate from quitText: it is bound through its own id, quitTxt, so the two fields never refer
   * to the same view.
   */
  @NonNull
  public final TextView quitTxt;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final CardView thumbnail;

  /**
   * Parameter order mirrors the call at the end of bind. Several neighbours share a type (four
   * CardViews, four RelativeLayouts, three TextViews), so a swapped pair would still compile but
   * bind the wrong views.
   */
  private FragmentExitDialogBinding(@NonNull FrameLayout rootView, @NonNull CardView adLayout,
      @NonNull TextView adTextArea, @NonNull CardView cancelDialog,
      @NonNull RelativeLayout dialogButtons, @NonNull RelativeLayout exitLayout,
      @NonNull RelativeLayout first, @NonNull FrameLayout nativeAdArea,
      @NonNull RelativeLayout nativeArea, @NonNull CardView quitDialog, @NonNull TextView quitText,
      @NonNull TextView quitTxt, @NonNull ShimmerFrameLayout shimmerViewContainer,
      @NonNull CardView thumbnail) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.adTextArea = adTextArea;
    this.cancelDialog = cancelDialog;
    this.dialogButtons = dialogButtons;
    this.exitLayout = exitLayout;
    this.first = first;
    this.nativeAdArea = nativeAdArea;
    this.nativeArea = nativeArea;
    this.quitDialog = quitDialog;
    this.quitText = quitText;
    this.quitTxt = quitTxt;
    this.shimmerViewContainer = shimmerViewContainer;
    this.thumbnail = thumbnail;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExitDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is handed to LayoutInflater only for layout params, with attachToRoot false, and is
   * added to explicitly afterwards; attachToParent true needs a non-null parent for addView.
   */
  @NonNull
  public static FragmentExitDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_exit_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup searches the root's descendants. For example, if only thumbnail is missing, the
   * twelve earlier lookups succeed before the break and the message names thumbnail. The root is
   * cast to FrameLayout only after every child is found.
   */
  @NonNull
  public static FragmentExitDialogBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id so it can be reported.
    int id;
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

      id = R.id.cancelDialog;
      CardView cancelDialog = ViewBindings.findChildViewById(rootView, id);
      if (cancelDialog == null) {
        break missingId;
      }

      id = R.id.dialogButtons;
      RelativeLayout dialogButtons = ViewBindings.findChildViewById(rootView, id);
      if (dialogButtons == null) {
        break missingId;
      }

      id = R.id.exitLayout;
      RelativeLayout exitLayout = ViewBindings.findChildViewById(rootView, id);
      if (exitLayout == null) {
        break missingId;
      }

      id = R.id.first;
      RelativeLayout first = ViewBindings.findChildViewById(rootView, id);
      if (first == null) {
        break missingId;
      }

      id = R.id.nativeAdArea;
      FrameLayout nativeAdArea = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdArea == null) {
        break missingId;
      }

      id = R.id.nativeArea;
      RelativeLayout nativeArea = ViewBindings.findChildViewById(rootView, id);
      if (nativeArea == null) {
        break missingId;
      }

      id = R.id.quitDialog;
      CardView quitDialog = ViewBindings.findChildViewById(rootView, id);
      if (quitDialog == null) {
        break missingId;
      }

      id = R.id.quitText;
      TextView quitText = ViewBindings.findChildViewById(rootView, id);
      if (quitText == null) {
        break missingId;
      }

      id = R.id.quitTxt;
      TextView quitTxt = ViewBindings.findChildViewById(rootView, id);
      if (quitTxt == null) {
        break missingId;
      }

      // The field shimmerViewContainer maps to the underscored id shimmer_view_container, while
      // every other id in this method matches its field name exactly.
      id = R.id.shimmer_view_container;
      ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      CardView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      return new FragmentExitDialogBinding((FrameLayout) rootView, adLayout, adTextArea,
          cancelDialog, dialogButtons, exitLayout, first, nativeAdArea, nativeArea, quitDialog,
          quitText, quitTxt, shimmerViewContainer, thumbnail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
