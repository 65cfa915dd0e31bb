/*
 * Gives typed access to the item_mine_row layout: a LinearLayout root plus five required children,
 * including a divider held only as a plain View. bind looks each child up by id in declaration
 * order and builds the holder only when all five are present; both inflate overloads funnel into
 * it.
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

public final class ItemMineRowBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed as View, so the layout may use any view class for divider and bind accepts it as is.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final FrameLayout iconBox;

  @NonNull
  public final ImageView ivMineIcon;

  /**
   * A separate LinearLayout from rootView, found by id beneath it.
   */
  @NonNull
  public final LinearLayout row;

  @NonNull
  public final TextView tvMineLabel;

  public ItemMineRowBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull FrameLayout iconBox, @NonNull ImageView ivMineIcon, @NonNull LinearLayout row,
      @NonNull TextView tvMineLabel) {
    this.rootView = rootView;
    this.divider = divider;
    this.iconBox = iconBox;
    this.ivMineIcon = ivMineIcon;
    this.row = row;
    this.tvMineLabel = tvMineLabel;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMineRowBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the root gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMineRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; attaching, if asked, happens in the next step and throws on a null
    // parent.
    View root = inflater.inflate(R.layout.item_mine_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMineRowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iconBox;
      FrameLayout iconBox = ViewBindings.findChildViewById(rootView, id);
      if (iconBox == null) {
        break missingId;
      }

      // Checked after divider and iconBox; if ivMineIcon is absent, row and tvMineLabel are never
      // searched.
      id = R.id.ivMineIcon;
      ImageView ivMineIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMineIcon == null) {
        break missingId;
      }

      id = R.id.row;
      LinearLayout row = ViewBindings.findChildViewById(rootView, id);
      if (row == null) {
        break missingId;
      }

      id = R.id.tvMineLabel;
      TextView tvMineLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMineLabel == null) {
        break missingId;
      }

      // All five lookups passed; the root must still be a LinearLayout for the cast.
      return new ItemMineRowBinding((LinearLayout) rootView, divider, iconBox, ivMineIcon, row,
          tvMineLabel);
    }
    // The reported name is the one id held when the block was left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
