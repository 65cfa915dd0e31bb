/*
 * Binds the word-editor layout's views to typed fields under a LinearLayout root: seventeen child
 * views, among them a WebView, two EditText inputs, zoom and search controls and three TextViews.
 * inflate inflates the layout resource and passes the result to bind. bind looks up eighteen ids
 * in a fixed order and throws NullPointerException naming the first id it cannot find. One checked
 * id, toolbarScroll, has no field, so the layout must contain it for bind to succeed, but the
 * binding gives no reference to it.
 */
package com.vellatra.zhangshangwordwendang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellatra.zhangshangwordwendang.R;

public final class ActivityWordEditorBinding implements ViewBinding {
  /**
   * The root LinearLayout; bind casts its argument to this type, so any other root class fails
   * with ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final FrameLayout btnBack;

  @NonNull
  public final ImageView btnCloseSearch;

  @NonNull
  public final LinearLayout btnSave;

  @NonNull
  public final FrameLayout btnSearch;

  @NonNull
  public final FrameLayout btnZoomIn;

  @NonNull
  public final FrameLayout btnZoomOut;

  @NonNull
  public final EditText etKeyword;

  @NonNull
  public final EditText etTitle;

  @NonNull
  public final FrameLayout paperCard;

  @NonNull
  public final LinearLayout searchBar;

  @NonNull
  public final LinearLayout toolbarContainer;

  @NonNull
  public final LinearLayout topBar;

  @NonNull
  public final TextView tvBrushBadge;

  @NonNull
  public final TextView tvMatches;

  @NonNull
  public final TextView tvZoom;

  @NonNull
  public final WebView webView;

  /**
   * Takes the views as given with no checks; toolbarScroll is not a parameter, so only bind
   * enforces that it exists.
   */
  public ActivityWordEditorBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout adContainer, @NonNull FrameLayout btnBack,
      @NonNull ImageView btnCloseSearch, @NonNull LinearLayout btnSave,
      @NonNull FrameLayout btnSearch, @NonNull FrameLayout btnZoomIn,
      @NonNull FrameLayout btnZoomOut, @NonNull EditText etKeyword,
      @NonNull EditText etTitle, @NonNull FrameLayout paperCard,
      @NonNull LinearLayout searchBar, @NonNull LinearLayout toolbarContainer,
      @NonNull LinearLayout topBar, @NonNull TextView tvBrushBadge,
      @NonNull TextView tvMatches, @NonNull TextView tvZoom, @NonNull WebView webView) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.btnBack = btnBack;
    this.btnCloseSearch = btnCloseSearch;
    this.btnSave = btnSave;
    this.btnSearch = btnSearch;
    this.btnZoomIn = btnZoomIn;
    this.btnZoomOut = btnZoomOut;
    this.etKeyword = etKeyword;
    this.etTitle = etTitle;
    this.paperCard = paperCard;
    this.searchBar = searchBar;
    this.toolbarContainer = toolbarContainer;
    this.topBar = topBar;
    this.tvBrushBadge = tvBrushBadge;
    this.tvMatches = tvMatches;
    this.tvZoom = tvZoom;
    this.webView = webView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the stored root, the same object that was passed to bind.
    return rootView;
  }

  @NonNull
  public static ActivityWordEditorBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout attributes that need a container are dropped and the
    // view is not attached, so the caller must place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWordEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout's root; a non-null parent still shapes its layout
    // params, and the addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_word_editor, parent, false);
    // When true, parent must not be null or addView throws NullPointerException; bind runs after
    // attaching, so a missing view is reported with the root already in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWordEditorBinding bind(@NonNull View rootView) {
    int id;
    // Every null lookup breaks to the code after this block while id keeps the failing id; if
    // etTitle and webView are both missing, the message names etTitle, ninth in order, not
    // webView, eighteenth.
    missingId: {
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

      id = R.id.btnCloseSearch;
      ImageView btnCloseSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseSearch == null) {
        break missingId;
      }

      id = R.id.btnSave;
      LinearLayout btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btnSearch;
      FrameLayout btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.btnZoomIn;
      FrameLayout btnZoomIn = ViewBindings.findChildViewById(rootView, id);
      if (btnZoomIn == null) {
        break missingId;
      }

      id = R.id.btnZoomOut;
      FrameLayout btnZoomOut = ViewBindings.findChildViewById(rootView, id);
      if (btnZoomOut == null) {
        break missingId;
      }

      id = R.id.etKeyword;
      EditText etKeyword = ViewBindings.findChildViewById(rootView, id);
      if (etKeyword == null) {
        break missingId;
      }

      id = R.id.etTitle;
      EditText etTitle = ViewBindings.findChildViewById(rootView, id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.paperCard;
      FrameLayout paperCard = ViewBindings.findChildViewById(rootView, id);
      if (paperCard == null) {
        break missingId;
      }

      id = R.id.searchBar;
      LinearLayout searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.toolbarContainer;
      LinearLayout toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }

      // toolbarScroll is required like the others but is not passed to the constructor; its lookup
      // acts only as a presence check that can make bind fail.
      id = R.id.toolbarScroll;
      // Under the generic lookup, a view with this id that is not a HorizontalScrollView fails
      // with ClassCastException at this assignment.
      HorizontalScrollView toolbarScroll = ViewBindings.findChildViewById(rootView, id);
      if (toolbarScroll == null) {
        break missingId;
      }

      id = R.id.topBar;
      LinearLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tvBrushBadge;
      TextView tvBrushBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvBrushBadge == null) {
        break missingId;
      }

      id = R.id.tvMatches;
      TextView tvMatches = ViewBindings.findChildViewById(rootView, id);
      if (tvMatches == null) {
        break missingId;
      }

      id = R.id.tvZoom;
      TextView tvZoom = ViewBindings.findChildViewById(rootView, id);
      if (tvZoom == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups returned views.
      return new ActivityWordEditorBinding((LinearLayout) rootView, adContainer, btnBack,
          btnCloseSearch, btnSave, btnSearch, btnZoomIn, btnZoomOut, etKeyword, etTitle, paperCard,
          searchBar, toolbarContainer, topBar, tvBrushBadge, tvMatches, tvZoom, webView);
    }
    // The resource name makes the message read, for example, "Missing required view with ID:
    // com.vellatra.zhangshangwordwendang:id/webView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
