/*
 * Wraps the permission-sheet layout and exposes only its LinearLayout root. bind still requires
 * five views, btnAllow, btnDeny, tvDesc, tvPermissionName and tvTitle, and throws
 * NullPointerException naming the first one missing. None of them is kept in a field, so reaching
 * them means looking them up from getRoot.
 */
package com.vellatra.zhangshangwordwendang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellatra.zhangshangwordwendang.R;

public final class DialogPermissionSheetBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Keeps only the root; a binding built directly through this constructor has had none of its
   * child views checked.
   */
  public DialogPermissionSheetBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPermissionSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPermissionSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_permission_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPermissionSheetBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup here only decides whether bind may succeed: a null result breaks to the throw
    // below with id naming the absent view, for example btnDeny when btnAllow was found and
    // btnDeny was not.
    missingId: {
      id = R.id.btnAllow;
      LinearLayout btnAllow = ViewBindings.findChildViewById(rootView, id);
      if (btnAllow == null) {
        break missingId;
      }

      id = R.id.btnDeny;
      TextView btnDeny = ViewBindings.findChildViewById(rootView, id);
      if (btnDeny == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvPermissionName;
      TextView tvPermissionName = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionName == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached once all five lookups succeed; the cast requires a LinearLayout root and throws
      // ClassCastException for any other type.
      return new DialogPermissionSheetBinding((LinearLayout) rootView);
    }
    // The message names the view in package:type/entry form, e.g.
    // com.vellatra.zhangshangwordwendang:id/btnDeny.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
