/*
 * Binds the views of the fragment_on_boarding__ad__s2_ layout, whose root is a ConstraintLayout,
 * to a TextView, a FrameLayout and a RelativeLayout. The inflate overloads build the layout and
 * pass its root to bind. bind finds each view by id in a fixed order and throws
 * NullPointerException naming the first missing one, so only a fully found set reaches the private
 * constructor.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.internetspeed.R;

public final class FragmentOnBoardingAdS2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView adareaNative;

  @NonNull
  public final FrameLayout nativeLarge;

  @NonNull
  public final RelativeLayout rlSwipeLayout;

  private FragmentOnBoardingAdS2Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView adareaNative, @NonNull FrameLayout nativeLarge,
      @NonNull RelativeLayout rlSwipeLayout) {
    this.rootView = rootView;
    this.adareaNative = adareaNative;
    this.nativeLarge = nativeLarge;
    this.rlSwipeLayout = rlSwipeLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnBoardingAdS2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnBoardingAdS2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the code below so that the inflater returns the new root, which is the
    // view bind must search.
    View root = inflater.inflate(R.layout.fragment_on_boarding__ad__s2_, parent, false);
    // Needs a non-null parent when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnBoardingAdS2Binding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.adarea_native;
      TextView adareaNative = ViewBindings.findChildViewById(rootView, id);
      if (adareaNative == null) {
        break missingId;
      }

      id = R.id.nativeLarge;
      FrameLayout nativeLarge = ViewBindings.findChildViewById(rootView, id);
      if (nativeLarge == null) {
        break missingId;
      }

      id = R.id.rlSwipeLayout;
      RelativeLayout rlSwipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlSwipeLayout == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout; any other root throws
      // ClassCastException here, after all lookups have passed.
      return new FragmentOnBoardingAdS2Binding((ConstraintLayout) rootView, adareaNative,
          nativeLarge, rlSwipeLayout);
    }
    // id still holds the lookup that failed, e.g. R.id.nativeLarge if adarea_native was found but
    // nativeLarge was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
