/*
 * Binds the fragment_on_boarding__s1_ layout, rooted in a ConstraintLayout, to one ImageView and
 * two TextViews. inflate creates the layout and hands the root to bind. bind checks the ids in
 * field order, and the first one not found ends the search with a NullPointerException carrying
 * its resource name, so a binding is built only when all three views exist.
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

public final class FragmentOnBoardingS1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivOnBoardingS1;

  @NonNull
  public final TextView tvEmoji;

  @NonNull
  public final TextView tvText1;

  private FragmentOnBoardingS1Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivOnBoardingS1, @NonNull TextView tvEmoji, @NonNull TextView tvText1) {
    this.rootView = rootView;
    this.ivOnBoardingS1 = ivOnBoardingS1;
    this.tvEmoji = tvEmoji;
    this.tvText1 = tvText1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnBoardingS1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnBoardingS1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the new root rather than parent; parent only
    // supplies layout params for the root.
    View root = inflater.inflate(R.layout.fragment_on_boarding__s1_, parent, false);
    // With attachToParent true and a null parent, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnBoardingS1Binding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.iv_on_boarding_s1;
      // Lookups search below rootView, so an id placed on the root view itself would not match and
      // would be reported as missing.
      ImageView ivOnBoardingS1 = ViewBindings.findChildViewById(rootView, id);
      if (ivOnBoardingS1 == null) {
        break missingId;
      }

      id = R.id.tvEmoji;
      TextView tvEmoji = ViewBindings.findChildViewById(rootView, id);
      if (tvEmoji == null) {
        break missingId;
      }

      id = R.id.tvText1;
      TextView tvText1 = ViewBindings.findChildViewById(rootView, id);
      if (tvText1 == null) {
        break missingId;
      }

      return new FragmentOnBoardingS1Binding((ConstraintLayout) rootView, ivOnBoardingS1, tvEmoji,
          tvText1);
    }
    // Example: if iv_on_boarding_s1 and tvEmoji are found but tvText1 is not, id is R.id.tvText1
    // and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
