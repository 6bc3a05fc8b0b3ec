/*
 * Binds the exit_alert_box layout: a RelativeLayout root with one message TextView and two
 * CardViews. inflate passes the inflated root to bind, which finds all three views by id and
 * throws, naming the first one missing.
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

public final class ExitAlertBoxBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView alertMsg;

  @NonNull
  public final CardView cancelBtn;

  @NonNull
  public final CardView okayBtn;

  /**
   * Only bind calls this, after it has found all three views.
   */
  private ExitAlertBoxBinding(@NonNull RelativeLayout rootView, @NonNull TextView alertMsg,
      @NonNull CardView cancelBtn, @NonNull CardView okayBtn) {
    this.rootView = rootView;
    this.alertMsg = alertMsg;
    this.cancelBtn = cancelBtn;
    this.okayBtn = okayBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExitAlertBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only shapes the root's layout params unless attachToParent is true; in that case
   * the view is added to it directly, so the parent must be non-null.
   */
  @NonNull
  public static ExitAlertBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.exit_alert_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order is alertMsg, cancelBtn, okayBtn: if cancelBtn and okayBtn are both absent, the
   * message names cancelBtn. The root must be a RelativeLayout, or the final cast throws
   * ClassCastException.
   */
  @NonNull
  public static ExitAlertBoxBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id so it can be reported.
    int id;
    missingId: {
      id = R.id.alertMsg;
      TextView alertMsg = ViewBindings.findChildViewById(rootView, id);
      if (alertMsg == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      CardView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.okayBtn;
      CardView okayBtn = ViewBindings.findChildViewById(rootView, id);
      if (okayBtn == null) {
        break missingId;
      }

      return new ExitAlertBoxBinding((RelativeLayout) rootView, alertMsg, cancelBtn, okayBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
