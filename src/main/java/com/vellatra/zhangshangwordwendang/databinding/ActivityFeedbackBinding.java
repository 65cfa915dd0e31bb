/*
 * Binds the feedback form layout to typed fields. inflate builds the tree from activity_feedback,
 * and bind resolves seven child ids in order. It then returns a binding with them and the root
 * LinearLayout, or throws with the name of the first absent id. The submit button and the two
 * category choices are plain TextViews and the back button is a FrameLayout, so the layout must
 * use those classes for those ids.
 */
package com.vellatra.zhangshangwordwendang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellatra.zhangshangwordwendang.R;

public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout btnBack;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final TextView catAd;

  @NonNull
  public final TextView catSuggest;

  @NonNull
  public final EditText etContact;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final LinearLayout topBar;

  /**
   * Three TextViews and two EditTexts sit side by side, so argument order alone decides which
   * field gets which view.
   */
  public ActivityFeedbackBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout btnBack,
      @NonNull TextView btnSubmit, @NonNull TextView catAd, @NonNull TextView catSuggest,
      @NonNull EditText etContact, @NonNull EditText etContent, @NonNull LinearLayout topBar) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnSubmit = btnSubmit;
    this.catAd = catAd;
    this.catSuggest = catSuggest;
    this.etContact = etContact;
    this.etContent = etContent;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root stays detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here; with attachToParent true, a null parent throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // id is set before each lookup, so a break leaves it naming the missing view; lookups search
      // only the descendants of rootView.
      id = R.id.btnBack;
      FrameLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.catAd;
      TextView catAd = ViewBindings.findChildViewById(rootView, id);
      if (catAd == null) {
        break missingId;
      }

      id = R.id.catSuggest;
      TextView catSuggest = ViewBindings.findChildViewById(rootView, id);
      if (catSuggest == null) {
        break missingId;
      }

      id = R.id.etContact;
      EditText etContact = ViewBindings.findChildViewById(rootView, id);
      if (etContact == null) {
        break missingId;
      }

      id = R.id.etContent;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.topBar;
      LinearLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityFeedbackBinding((LinearLayout) rootView, btnBack, btnSubmit, catAd,
          catSuggest, etContact, etContent, topBar);
    }
    // For example, a layout lacking etContent ends here with id naming etContent, and the call
    // fails with a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
