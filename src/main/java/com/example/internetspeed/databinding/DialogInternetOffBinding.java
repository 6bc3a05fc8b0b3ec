/*
 * Turns the dialog_internet_off layout into one object that holds typed, final references to its
 * root ConstraintLayout and nine child views. Both inflate overloads lead to bind. bind looks up
 * each child by id in a fixed order and builds the holder only when all nine are found; otherwise
 * it throws, naming the first id it could not find. Callers read the public fields and pass
 * getRoot to whatever displays the layout.
 */
package com.example.internetspeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.internetspeed.R;

/**
 * Instances come only from bind, because the constructor is private, so every field of an existing
 * object refers to a view that was found.
 */
public final class DialogInternetOffBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clNoConnection;

  @NonNull
  public final ConstraintLayout cvSettings;

  @NonNull
  public final ConstraintLayout cvTryAgain;

  @NonNull
  public final ImageView ivCross;

  @NonNull
  public final ImageView ivNoConnection;

  @NonNull
  public final TextView tvNoConnectionDesc;

  @NonNull
  public final TextView tvNoConnectionHeading;

  @NonNull
  public final TextView tvSettings;

  @NonNull
  public final TextView tvTryAgain;

  /**
   * Parameters arrive in the same order bind passes them, so adding a view means changing the
   * field list, these assignments and the call in bind together.
   */
  private DialogInternetOffBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clNoConnection, @NonNull ConstraintLayout cvSettings,
      @NonNull ConstraintLayout cvTryAgain, @NonNull ImageView ivCross,
      @NonNull ImageView ivNoConnection, @NonNull TextView tvNoConnectionDesc,
      @NonNull TextView tvNoConnectionHeading, @NonNull TextView tvSettings,
      @NonNull TextView tvTryAgain) {
    this.rootView = rootView;
    this.clNoConnection = clNoConnection;
    this.cvSettings = cvSettings;
    this.cvTryAgain = cvTryAgain;
    this.ivCross = ivCross;
    this.ivNoConnection = ivNoConnection;
    this.tvNoConnectionDesc = tvNoConnectionDesc;
    this.tvNoConnectionHeading = tvNoConnectionHeading;
    this.tvSettings = tvSettings;
    this.tvTryAgain = tvTryAgain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root gets no parent and no layout params derived
   * from one.
   */
  @NonNull
  public static DialogInternetOffBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to LayoutInflater only so it can derive layout params, with attachToRoot
   * false, and is added to explicitly afterwards; attachToParent true therefore needs a non-null
   * parent.
   */
  @NonNull
  public static DialogInternetOffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_internet_off, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups search rootView's descendants. The first id missing in this order is the one reported:
   * if both cvSettings and tvTryAgain are absent, the message names cvSettings. The root must be a
   * ConstraintLayout, or the cast at construction throws ClassCastException.
   */
  @NonNull
  public static DialogInternetOffBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id so it can be reported.
    int id;
    missingId: {
      id = R.id.clNoConnection;
      ConstraintLayout clNoConnection = ViewBindings.findChildViewById(rootView, id);
      if (clNoConnection == null) {
        break missingId;
      }

      id = R.id.cvSettings;
      ConstraintLayout cvSettings = ViewBindings.findChildViewById(rootView, id);
      if (cvSettings == null) {
        break missingId;
      }

      id = R.id.cvTryAgain;
      ConstraintLayout cvTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (cvTryAgain == null) {
        break missingId;
      }

      id = R.id.ivCross;
      ImageView ivCross = ViewBindings.findChildViewById(rootView, id);
      if (ivCross == null) {
        break missingId;
      }

      id = R.id.ivNoConnection;
      ImageView ivNoConnection = ViewBindings.findChildViewById(rootView, id);
      if (ivNoConnection == null) {
        break missingId;
      }

      id = R.id.tvNoConnectionDesc;
      TextView tvNoConnectionDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvNoConnectionDesc == null) {
        break missingId;
      }

      id = R.id.tvNoConnectionHeading;
      TextView tvNoConnectionHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvNoConnectionHeading == null) {
        break missingId;
      }

      id = R.id.tvSettings;
      TextView tvSettings = ViewBindings.findChildViewById(rootView, id);
      if (tvSettings == null) {
        break missingId;
      }

      id = R.id.tvTryAgain;
      TextView tvTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (tvTryAgain == null) {
        break missingId;
      }

      return new DialogInternetOffBinding((ConstraintLayout) rootView, clNoConnection, cvSettings,
          cvTryAgain, ivCross, ivNoConnection, tvNoConnectionDesc, tvNoConnectionHeading,
          tvSettings, tvTryAgain);
    }
    // getResourceName gives the full package:type/entry name of the id that failed, which ends the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
