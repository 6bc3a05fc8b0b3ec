/*
 * Binds the two views of the alert dialog layout, a message TextView and a CardView used as the
 * okay button. It follows the same inflate-then-bind path and fails with a NullPointerException
 * that names the first missing id.
 */
package com.example.internetspeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.internetspeed.R;

public final class AlertDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView alertMsg;

  @NonNull
  public final CardView okayBtn;

  /**
   * Private; instances come only from bind, after both lookups have succeeded.
   */
  private AlertDialogLayoutBinding(@NonNull RelativeLayout rootView, @NonNull TextView alertMsg,
      @NonNull CardView okayBtn) {
    this.rootView = rootView;
    this.alertMsg = alertMsg;
    this.okayBtn = okayBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; attaching happens through addView only when requested, and then
    // parent must be non-null.
    View root = inflater.inflate(R.layout.alert_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertDialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    // If alertMsg is missing, id stays at R.id.alertMsg, okayBtn is never looked up, and the
    // thrown message names alertMsg.
    missingId: {
      id = R.id.alertMsg;
      TextView alertMsg = ViewBindings.findChildViewById(rootView, id);
      if (alertMsg == null) {
        break missingId;
      }

      id = R.id.okayBtn;
      CardView okayBtn = ViewBindings.findChildViewById(rootView, id);
      if (okayBtn == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException even though both
      // children were found.
      return new AlertDialogLayoutBinding((RelativeLayout) rootView, alertMsg, okayBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
