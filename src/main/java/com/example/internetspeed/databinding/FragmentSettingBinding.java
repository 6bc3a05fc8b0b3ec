/*
 * Gives typed access to the fragment_setting layout: a FrameLayout root holding a CardView,
 * several LinearLayouts and several ImageViews. inflate builds the layout and passes its root to
 * bind. bind looks each view up by id, stops at the first one that is absent and throws
 * NullPointerException with that id's resource name; otherwise it calls the private constructor
 * with all of them. The fields are final, so their references never change after binding.
 */
package com.example.internetspeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.internetspeed.R;

public final class FragmentSettingBinding implements ViewBinding {
  /**
   * Kept private; getRoot exposes it as a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Public view fields are assigned once and are non-null in any binding that bind returns.
   */
  @NonNull
  public final ImageView collapsible;

  @NonNull
  public final CardView goPremium;

  @NonNull
  public final LinearLayout inviteFriend;

  @NonNull
  public final ImageView kbpsIcon;

  @NonNull
  public final LinearLayout kbpsUnit;

  @NonNull
  public final LinearLayout language;

  @NonNull
  public final ImageView mbpsIcon;

  @NonNull
  public final LinearLayout mbpsUnit;

  @NonNull
  public final LinearLayout moreApp;

  @NonNull
  public final LinearLayout securityData;

  @NonNull
  public final LinearLayout speedTestUnit;

  @NonNull
  public final LinearLayout unitArea;

  /**
   * Stores its arguments as given; the non-null guarantee comes from the checks in bind, not from
   * this constructor.
   */
  private FragmentSettingBinding(@NonNull FrameLayout rootView, @NonNull ImageView collapsible,
      @NonNull CardView goPremium, @NonNull LinearLayout inviteFriend, @NonNull ImageView kbpsIcon,
      @NonNull LinearLayout kbpsUnit, @NonNull LinearLayout language, @NonNull ImageView mbpsIcon,
      @NonNull LinearLayout mbpsUnit, @NonNull LinearLayout moreApp,
      @NonNull LinearLayout securityData, @NonNull LinearLayout speedTestUnit,
      @NonNull LinearLayout unitArea) {
    this.rootView = rootView;
    this.collapsible = collapsible;
    this.goPremium = goPremium;
    this.inviteFriend = inviteFriend;
    this.kbpsIcon = kbpsIcon;
    this.kbpsUnit = kbpsUnit;
    this.language = language;
    this.mbpsIcon = mbpsIcon;
    this.mbpsUnit = mbpsUnit;
    this.moreApp = moreApp;
    this.securityData = securityData;
    this.speedTestUnit = speedTestUnit;
    this.unitArea = unitArea;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, so the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so it returns the inflated root rather than parent;
    // parent only informs the root's layout params.
    View root = inflater.inflate(R.layout.fragment_setting, parent, false);
    // A null parent with attachToParent true makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // Checks run in field order; e.g. if collapsible through kbpsIcon are found and kbpsUnit is
    // not, the break leaves id at R.id.kbpsUnit and the later ids are skipped.
    missingId: {
      id = R.id.collapsible;
      // Lookups cover descendants of rootView only; a match must be assignable to the declared
      // type, or the assignment throws ClassCastException.
      ImageView collapsible = ViewBindings.findChildViewById(rootView, id);
      if (collapsible == null) {
        break missingId;
      }

      id = R.id.goPremium;
      CardView goPremium = ViewBindings.findChildViewById(rootView, id);
      if (goPremium == null) {
        break missingId;
      }

      id = R.id.inviteFriend;
      LinearLayout inviteFriend = ViewBindings.findChildViewById(rootView, id);
      if (inviteFriend == null) {
        break missingId;
      }

      id = R.id.kbpsIcon;
      ImageView kbpsIcon = ViewBindings.findChildViewById(rootView, id);
      if (kbpsIcon == null) {
        break missingId;
      }

      id = R.id.kbpsUnit;
      LinearLayout kbpsUnit = ViewBindings.findChildViewById(rootView, id);
      if (kbpsUnit == null) {
        break missingId;
      }

      id = R.id.language;
      LinearLayout language = ViewBindings.findChildViewById(rootView, id);
      if (language == null) {
        break missingId;
      }

      id = R.id.mbpsIcon;
      ImageView mbpsIcon = ViewBindings.findChildViewById(rootView, id);
      if (mbpsIcon == null) {
        break missingId;
      }

      id = R.id.mbpsUnit;
      LinearLayout mbpsUnit = ViewBindings.findChildViewById(rootView, id);
      if (mbpsUnit == null) {
        break missingId;
      }

      id = R.id.moreApp;
      LinearLayout moreApp = ViewBindings.findChildViewById(rootView, id);
      if (moreApp == null) {
        break missingId;
      }

      id = R.id.securityData;
      LinearLayout securityData = ViewBindings.findChildViewById(rootView, id);
      if (securityData == null) {
        break missingId;
      }

      id = R.id.speedTestUnit;
      LinearLayout speedTestUnit = ViewBindings.findChildViewById(rootView, id);
      if (speedTestUnit == null) {
        break missingId;
      }

      id = R.id.unitArea;
      LinearLayout unitArea = ViewBindings.findChildViewById(rootView, id);
      if (unitArea == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the cast requires a FrameLayout root.
      return new FragmentSettingBinding((FrameLayout) rootView, collapsible, goPremium,
          inviteFriend, kbpsIcon, kbpsUnit, language, mbpsIcon, mbpsUnit, moreApp, securityData,
          speedTestUnit, unitArea);
    }
    // Resolves the last assigned id, the one that failed, to its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
