/*
 * Binds the fragment_on_boarding__s3_ layout, a ConstraintLayout root, to its single ImageView.
 * inflate builds the layout and passes the root to bind. bind either returns a binding holding
 * that ImageView or throws NullPointerException naming the id it could not find.
 */
package com.example.internetspeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.internetspeed.R;

public final class FragmentOnBoardingS3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivOnBoardingS2;

  private FragmentOnBoardingS3Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivOnBoardingS2) {
    this.rootView = rootView;
    this.ivOnBoardingS2 = ivOnBoardingS2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnBoardingS3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnBoardingS3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens separately so that inflate returns the new root; attachToParent true needs
    // a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_on_boarding__s3_, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnBoardingS3Binding bind(@NonNull View rootView) {
    // Declared before the block but assigned exactly once inside it, which final allows because
    // the only read follows that assignment.
    final ImageView ivOnBoardingS2;
    int id;
    missingId: {
      id = R.id.iv_on_boarding_s2;
      ivOnBoardingS2 = ViewBindings.findChildViewById(rootView, id);
      if (ivOnBoardingS2 == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout, else ClassCastException.
      return new FragmentOnBoardingS3Binding((ConstraintLayout) rootView, ivOnBoardingS2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
