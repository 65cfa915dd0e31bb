/*
 * Gives typed access to the item_doc_recent layout: a LinearLayout root with an ImageView and two
 * TextViews. Each call to inflate creates a fresh tree and a fresh holder, and bind checks all
 * three children by id before constructing, throwing on the first one absent.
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

public final class ItemDocRecentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivDocIcon;

  @NonNull
  public final TextView tvDocTime;

  @NonNull
  public final TextView tvDocTitle;

  /**
   * Keeps the four references exactly as passed; it performs none of the checks bind does.
   */
  public ItemDocRecentBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDocIcon,
      @NonNull TextView tvDocTime, @NonNull TextView tvDocTitle) {
    this.rootView = rootView;
    this.ivDocIcon = ivDocIcon;
    this.tvDocTime = tvDocTime;
    this.tvDocTitle = tvDocTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDocRecentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDocRecentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with false lets the root take layout params suited to that container while
    // staying detached unless attachToParent asks for the add below.
    View root = inflater.inflate(R.layout.item_doc_recent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDocRecentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      // Order of checks: ivDocIcon, then tvDocTime, then tvDocTitle.
      id = R.id.ivDocIcon;
      ImageView ivDocIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDocIcon == null) {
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

      // The cast happens last, after every child lookup has succeeded.
      return new ItemDocRecentBinding((LinearLayout) rootView, ivDocIcon, tvDocTime, tvDocTitle);
    }
    // With only tvDocTitle absent, id ends as its id and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
