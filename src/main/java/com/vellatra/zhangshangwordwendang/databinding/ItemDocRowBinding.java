/*
 * Gives typed access to the item_doc_row layout: a LinearLayout root and six required children,
 * namely a FrameLayout, an ImageView, a nested LinearLayout and three TextViews. inflate produces
 * the view tree and bind resolves each child in field order, so a returned holder exposes all six
 * as non-null final fields alongside the root.
 */
package com.vellatra.zhangshangwordwendang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellatra.zhangshangwordwendang.R;

public final class ItemDocRowBinding implements ViewBinding {
  /**
   * The outer row; rowOpen below is a separate LinearLayout found by id under it, not this view.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout btnDelete;

  @NonNull
  public final ImageView ivDocIcon;

  @NonNull
  public final LinearLayout rowOpen;

  @NonNull
  public final TextView tvDocSnippet;

  @NonNull
  public final TextView tvDocTime;

  @NonNull
  public final TextView tvDocTitle;

  /**
   * Assigns the seven references without lookups or null checks.
   */
  public ItemDocRowBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout btnDelete,
      @NonNull ImageView ivDocIcon, @NonNull LinearLayout rowOpen, @NonNull TextView tvDocSnippet,
      @NonNull TextView tvDocTime, @NonNull TextView tvDocTitle) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.ivDocIcon = ivDocIcon;
    this.rowOpen = rowOpen;
    this.tvDocSnippet = tvDocSnippet;
    this.tvDocTime = tvDocTime;
    this.tvDocTitle = tvDocTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDocRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDocRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout's own root because attachToRoot is false; with true the inflater would
    // return parent instead.
    View root = inflater.inflate(R.layout.item_doc_row, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDocRowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.btnDelete;
      FrameLayout btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.ivDocIcon;
      ImageView ivDocIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDocIcon == null) {
        break missingId;
      }

      // Reached only if btnDelete and ivDocIcon were found; a missing rowOpen stops the search
      // before the three TextViews.
      id = R.id.rowOpen;
      LinearLayout rowOpen = ViewBindings.findChildViewById(rootView, id);
      if (rowOpen == null) {
        break missingId;
      }

      id = R.id.tvDocSnippet;
      TextView tvDocSnippet = ViewBindings.findChildViewById(rootView, id);
      if (tvDocSnippet == null) {
        break missingId;
      }

      id = R.id.tvDocTime;
      TextView tvDocTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDocTime == null) {
        break missingId;
      }

      id = R.id.tvDocTitle;
      TextView tvDocTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDocTitle == null) {
        break missingId;
      }

      return new ItemDocRowBinding((LinearLayout) rootView, btnDelete, ivDocIcon, rowOpen,
          tvDocSnippet, tvDocTime, tvDocTitle);
    }
    // With tvDocSnippet and tvDocTime both gone, only tvDocSnippet appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
