/*
 * Binds the fragment_history layout: a FrameLayout root with a FloatingActionButton, a
 * RelativeLayout header and a RecyclerView. inflate feeds the inflated root to bind, which finds
 * the three children by id in that order. It either returns the holder or throws with the name of
 * the first id missing, and getRoot returns the FrameLayout for display.
 */
package com.example.internetspeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.internetspeed.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FragmentHistoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FloatingActionButton clearHistory;

  @NonNull
  public final RelativeLayout headerHistory;

  @NonNull
  public final RecyclerView historyRecycler;

  /**
   * Called only from bind once all three views are found, so no field of an instance is null.
   */
  private FragmentHistoryBinding(@NonNull FrameLayout rootView,
      @NonNull FloatingActionButton clearHistory, @NonNull RelativeLayout headerHistory,
      @NonNull RecyclerView historyRecycler) {
    this.rootView = rootView;
    this.clearHistory = clearHistory;
    this.headerHistory = headerHistory;
    this.historyRecycler = historyRecycler;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is false, so the returned view is the layout root and not the parent. Attaching
   * is done separately and requires a non-null parent when attachToParent is true.
   */
  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If historyRecycler is the only view absent, clearHistory and headerHistory are found first and
   * the message names historyRecycler. A root that is not a FrameLayout can pass every lookup and
   * still fail the cast at construction.
   */
  @NonNull
  public static FragmentHistoryBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id so it can be reported.
    int id;
    missingId: {
      id = R.id.clearHistory;
      FloatingActionButton clearHistory = ViewBindings.findChildViewById(rootView, id);
      if (clearHistory == null) {
        break missingId;
      }

      id = R.id.headerHistory;
      RelativeLayout headerHistory = ViewBindings.findChildViewById(rootView, id);
      if (headerHistory == null) {
        break missingId;
      }

      id = R.id.historyRecycler;
      RecyclerView historyRecycler = ViewBindings.findChildViewById(rootView, id);
      if (historyRecycler == null) {
        break missingId;
      }

      return new FragmentHistoryBinding((FrameLayout) rootView, clearHistory, headerHistory,
          historyRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
