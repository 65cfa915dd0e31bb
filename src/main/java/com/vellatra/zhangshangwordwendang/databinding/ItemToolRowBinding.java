/*
 * Gives typed access to the item_tool_row layout: a LinearLayout root with five required children,
 * a plain View divider, an ImageView, a nested LinearLayout and two TextViews. Callers inflate or
 * bind a tree and then read these views through the final fields; bind throws before construction
 * if any is missing, so none is null.
 */
package com.vellatra.zhangshangwordwendang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellatra.zhangshangwordwendang.R;

public final class ItemToolRowBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Declared as View, so bind needs no particular widget class under this id.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivToolIcon;

  @NonNull
  public final LinearLayout row;

  @NonNull
  public final TextView tvToolDesc;

  @NonNull
  public final TextView tvToolLabel;

  public ItemToolRowBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull ImageView ivToolIcon, @NonNull LinearLayout row, @NonNull TextView tvToolDesc,
      @NonNull TextView tvToolLabel) {
    this.rootView = rootView;
    this.divider = divider;
    this.ivToolIcon = ivToolIcon;
    this.row = row;
    this.tvToolDesc = tvToolDesc;
    this.tvToolLabel = tvToolLabel;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemToolRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, leaving the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemToolRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false third argument keeps the return value as the inflated root rather than parent,
    // which is what bind must receive.
    View root = inflater.inflate(R.layout.item_tool_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemToolRowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Skipped entirely when divider was not found, since the break happens first.
      id = R.id.ivToolIcon;
      ImageView ivToolIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivToolIcon == null) {
        break missingId;
      }

      id = R.id.row;
      LinearLayout row = ViewBindings.findChildViewById(rootView, id);
      if (row == null) {
        break missingId;
      }

      id = R.id.tvToolDesc;
      TextView tvToolDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvToolDesc == null) {
        break missingId;
      }

      // Last lookup; if only tvToolLabel is absent, the message names tvToolLabel.
      id = R.id.tvToolLabel;
      TextView tvToolLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvToolLabel == null) {
        break missingId;
      }

      // Every lookup succeeded, so each field of the new holder is non-null.
      return new ItemToolRowBinding((LinearLayout) rootView, divider, ivToolIcon, row, tvToolDesc,
          tvToolLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
