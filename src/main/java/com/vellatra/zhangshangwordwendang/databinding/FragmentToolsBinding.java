/*
 * Gives typed access to the fragment_tools layout: a LinearLayout root and four required children,
 * one FrameLayout and three LinearLayouts. Inflation and binding are split so a caller with an
 * already inflated tree can call bind directly, while inflate does both and returns the same kind
 * of holder.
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

public final class FragmentToolsBinding implements ViewBinding {
  /**
   * Same reference getRoot returns; bind fills it by casting the view it was given.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final LinearLayout groupCreate;

  @NonNull
  public final LinearLayout groupRecognize;

  @NonNull
  public final LinearLayout header;

  public FragmentToolsBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout adContainer,
      @NonNull LinearLayout groupCreate, @NonNull LinearLayout groupRecognize,
      @NonNull LinearLayout header) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.groupCreate = groupCreate;
    this.groupRecognize = groupRecognize;
    this.header = header;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentToolsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent: the root is neither attached nor given parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is fixed at false so the returned view is the inflated layout itself
    // rather than parent, which is what bind must receive.
    View root = inflater.inflate(R.layout.fragment_tools, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentToolsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.adContainer;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      // groupCreate is checked only after adContainer succeeded; with both missing, adContainer is
      // the one reported.
      id = R.id.groupCreate;
      LinearLayout groupCreate = ViewBindings.findChildViewById(rootView, id);
      if (groupCreate == null) {
        break missingId;
      }

      id = R.id.groupRecognize;
      LinearLayout groupRecognize = ViewBindings.findChildViewById(rootView, id);
      if (groupRecognize == null) {
        break missingId;
      }

      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      // All four children exist at this point, so every field of the result is non-null.
      return new FragmentToolsBinding((LinearLayout) rootView, adContainer, groupCreate,
          groupRecognize, header);
    }
    // getResourceName turns the numeric id back into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
