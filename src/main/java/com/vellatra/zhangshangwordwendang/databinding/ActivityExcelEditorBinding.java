/*
 * Binds the Excel editor layout to typed fields. inflate builds the tree from
 * activity_excel_editor, and bind resolves nineteen child ids in a fixed order. It stops at the
 * first one that is absent and throws with that id's resource name. On success it returns a
 * binding with seventeen view fields plus the root LinearLayout, among them the ExcelGridView, the
 * cell, title and keyword editors, the search bar and the zoom controls. Two of the looked-up
 * views, nameBox and toolbarScroll, must exist but are not stored.
 */
package com.vellatra.zhangshangwordwendang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.vellatra.zhangshangwordwendang.widget.ExcelGridView;

public final class ActivityExcelEditorBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final FrameLayout btnBack;

  @NonNull
  public final ImageView btnCloseSearch;

  @NonNull
  public final FrameLayout btnDownload;

  /**
   * This is typed as LinearLayout, unlike the FrameLayout buttons around it, so the layout must
   * use that class for this id or bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout btnSave;

  @NonNull
  public final FrameLayout btnSearch;

  @NonNull
  public final FrameLayout btnZoomIn;

  @NonNull
  public final FrameLayout btnZoomOut;

  @NonNull
  public final EditText etCell;

  @NonNull
  public final EditText etKeyword;

  @NonNull
  public final EditText etTitle;

  @NonNull
  public final ExcelGridView gridView;

  @NonNull
  public final LinearLayout searchBar;

  @NonNull
  public final LinearLayout toolbarContainer;

  @NonNull
  public final LinearLayout topBar;

  @NonNull
  public final TextView tvSel;

  @NonNull
  public final TextView tvZoom;

  /**
   * Arguments are positional and many share a type, such as the six FrameLayouts and three
   * EditTexts; swapping two of them still compiles but wires the wrong views to the fields.
   */
  public ActivityExcelEditorBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout adContainer, @NonNull FrameLayout btnBack,
      @NonNull ImageView btnCloseSearch, @NonNull FrameLayout btnDownload,
      @NonNull LinearLayout btnSave, @NonNull FrameLayout btnSearch,
      @NonNull FrameLayout btnZoomIn, @NonNull FrameLayout btnZoomOut, @NonNull EditText etCell,
      @NonNull EditText etKeyword, @NonNull EditText etTitle, @NonNull ExcelGridView gridView,
      @NonNull LinearLayout searchBar, @NonNull LinearLayout toolbarContainer,
      @NonNull LinearLayout topBar, @NonNull TextView tvSel, @NonNull TextView tvZoom) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.btnBack = btnBack;
    this.btnCloseSearch = btnCloseSearch;
    this.btnDownload = btnDownload;
    this.btnSave = btnSave;
    this.btnSearch = btnSearch;
    this.btnZoomIn = btnZoomIn;
    this.btnZoomOut = btnZoomOut;
    this.etCell = etCell;
    this.etKeyword = etKeyword;
    this.etTitle = etTitle;
    this.gridView = gridView;
    this.searchBar = searchBar;
    this.toolbarContainer = toolbarContainer;
    this.topBar = topBar;
    this.tvSel = tvSel;
    this.tvZoom = tvZoom;
  }

  /**
   * Returns the LinearLayout root, the same object that bind received.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExcelEditorBinding inflate(@NonNull LayoutInflater inflater) {
    // This inflates detached, so the caller must add the root, for example with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExcelEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach false and the root is added afterwards; attachToParent
    // true with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_excel_editor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExcelEditorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Each block sets id, then searches the root's descendants (not the root itself), and the
      // first null jumps past the return with id still naming that view.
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

      id = R.id.btnDownload;
      FrameLayout btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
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

      id = R.id.etCell;
      EditText etCell = ViewBindings.findChildViewById(rootView, id);
      if (etCell == null) {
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

      id = R.id.gridView;
      // The generic lookup casts to ExcelGridView, so a view of another class under this id throws
      // ClassCastException instead of breaking out.
      ExcelGridView gridView = ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.nameBox;
      // nameBox is required although not stored, so a layout without it makes bind throw.
      LinearLayout nameBox = ViewBindings.findChildViewById(rootView, id);
      if (nameBox == null) {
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

      id = R.id.toolbarScroll;
      // The same holds for toolbarScroll: its absence fails the bind, but no field keeps it.
      HorizontalScrollView toolbarScroll = ViewBindings.findChildViewById(rootView, id);
      if (toolbarScroll == null) {
        break missingId;
      }

      id = R.id.topBar;
      LinearLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tvSel;
      TextView tvSel = ViewBindings.findChildViewById(rootView, id);
      if (tvSel == null) {
        break missingId;
      }

      id = R.id.tvZoom;
      // This is the last lookup; reaching the return means all nineteen ids resolved.
      TextView tvZoom = ViewBindings.findChildViewById(rootView, id);
      if (tvZoom == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list; the root is cast to
      // LinearLayout and throws ClassCastException if it is anything else.
      return new ActivityExcelEditorBinding((LinearLayout) rootView, adContainer, btnBack,
          btnCloseSearch, btnDownload, btnSave, btnSearch, btnZoomIn, btnZoomOut, etCell, etKeyword,
          etTitle, gridView, searchBar, toolbarContainer, topBar, tvSel, tvZoom);
    }
    // Turns the int id into its full resource name, such as package:id/gridView, and reports it in
    // a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
