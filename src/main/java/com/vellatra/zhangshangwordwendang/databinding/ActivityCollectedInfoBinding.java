/*
 * Binds the collected-info layout to typed fields. inflate builds the view tree, and bind looks up
 * the four required child views by id. It then either returns a binding holding them with the root
 * LinearLayout, or throws naming the first id it could not find.
 */
package com.vellatra.zhangshangwordwendang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellatra.zhangshangwordwendang.R;

public final class ActivityCollectedInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final FrameLayout btnBack;

  @NonNull
  public final LinearLayout groupContainer;

  @NonNull
  public final LinearLayout topBar;

  public ActivityCollectedInfoBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout adContainer, @NonNull FrameLayout btnBack,
      @NonNull LinearLayout groupContainer, @NonNull LinearLayout topBar) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.btnBack = btnBack;
    this.groupContainer = groupContainer;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCollectedInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root stays detached until the caller adds it, for example through
    // setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCollectedInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attach false and added afterwards; attachToParent true
    // with a null parent throws a NullPointerException from addView.
    View root = inflater.inflate(R.layout.activity_collected_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCollectedInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Each step sets id before its lookup, so after a break id names the view that was missing;
      // lookups search the root's descendants, not the root itself.
      id = R.id.adContainer;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.btnBack;
      FrameLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.groupContainer;
      LinearLayout groupContainer = ViewBindings.findChildViewById(rootView, id);
      if (groupContainer == null) {
        break missingId;
      }

      id = R.id.topBar;
      LinearLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityCollectedInfoBinding((LinearLayout) rootView, adContainer, btnBack,
          groupContainer, topBar);
    }
    // getResourceName yields the full name in the form package:id/topBar, so the message points at
    // the exact layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
