/*
 * Holds direct, typed references to the twenty-four id-bearing views of the text-extract layout
 * and to its FrameLayout root. Instances come from bind, either on an already inflated tree or
 * through inflate, which inflates the layout resource and then calls bind. bind looks up each
 * required id in a fixed order and stops at the first one it cannot find, throwing
 * NullPointerException that names it, so any binding it returns has every field set. getRoot
 * returns that same top view.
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
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellatra.zhangshangwordwendang.R;
import com.vellatra.zhangshangwordwendang.widget.CropFrameView;

public final class ActivityTextExtractBinding implements ViewBinding {
  /**
   * Top of the bound tree and the object getRoot returns; every other field is a view found by id
   * beneath it.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout adContainerDark;

  @NonNull
  public final FrameLayout adContainerResult;

  @NonNull
  public final LinearLayout adjustBar;

  @NonNull
  public final TextView btnAgain;

  @NonNull
  public final LinearLayout btnAlbum;

  @NonNull
  public final LinearLayout btnBackEdit;

  @NonNull
  public final FrameLayout btnBackResult;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final LinearLayout btnCopy;

  @NonNull
  public final TextView btnRecognize;

  @NonNull
  public final TextView btnRetake;

  @NonNull
  public final FrameLayout btnRotate;

  @NonNull
  public final FrameLayout btnShoot;

  @NonNull
  public final CropFrameView cropView;

  @NonNull
  public final LinearLayout darkRoot;

  @NonNull
  public final LinearLayout editBar;

  @NonNull
  public final EditText etResult;

  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final LinearLayout resultRoot;

  @NonNull
  public final LinearLayout shootBar;

  @NonNull
  public final LinearLayout topBarDark;

  @NonNull
  public final LinearLayout topBarResult;

  @NonNull
  public final TextView tvDarkTitle;

  @NonNull
  public final TextView tvShootHint;

  /**
   * Stores the given views as they are, with no lookup or check; bind is the path that verifies
   * each one exists before calling this.
   */
  public ActivityTextExtractBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout adContainerDark, @NonNull FrameLayout adContainerResult,
      @NonNull LinearLayout adjustBar, @NonNull TextView btnAgain,
      @NonNull LinearLayout btnAlbum, @NonNull LinearLayout btnBackEdit,
      @NonNull FrameLayout btnBackResult, @NonNull TextView btnCancel,
      @NonNull LinearLayout btnCopy, @NonNull TextView btnRecognize,
      @NonNull TextView btnRetake, @NonNull FrameLayout btnRotate,
      @NonNull FrameLayout btnShoot, @NonNull CropFrameView cropView,
      @NonNull LinearLayout darkRoot, @NonNull LinearLayout editBar,
      @NonNull EditText etResult, @NonNull PreviewView previewView,
      @NonNull LinearLayout resultRoot, @NonNull LinearLayout shootBar,
      @NonNull LinearLayout topBarDark, @NonNull LinearLayout topBarResult,
      @NonNull TextView tvDarkTitle, @NonNull TextView tvShootHint) {
    this.rootView = rootView;
    this.adContainerDark = adContainerDark;
    this.adContainerResult = adContainerResult;
    this.adjustBar = adjustBar;
    this.btnAgain = btnAgain;
    this.btnAlbum = btnAlbum;
    this.btnBackEdit = btnBackEdit;
    this.btnBackResult = btnBackResult;
    this.btnCancel = btnCancel;
    this.btnCopy = btnCopy;
    this.btnRecognize = btnRecognize;
    this.btnRetake = btnRetake;
    this.btnRotate = btnRotate;
    this.btnShoot = btnShoot;
    this.cropView = cropView;
    this.darkRoot = darkRoot;
    this.editBar = editBar;
    this.etResult = etResult;
    this.previewView = previewView;
    this.resultRoot = resultRoot;
    this.shootBar = shootBar;
    this.topBarDark = topBarDark;
    this.topBarResult = topBarResult;
    this.tvDarkTitle = tvDarkTitle;
    this.tvShootHint = tvShootHint;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the FrameLayout that bind was given, not a new inflation, so repeated calls yield
    // one view.
    return rootView;
  }

  @NonNull
  public static ActivityTextExtractBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent drops the root's layout attributes that need a container and leaves
    // the view unattached, so the caller must place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTextExtractBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed so that inflate returns the layout's own root rather than the parent;
    // a non-null parent still supplies layout params that fit that container.
    View root = inflater.inflate(R.layout.activity_text_extract, parent, false);
    // Attaching is done by hand after inflation; a true flag with a null parent throws
    // NullPointerException at addView, so attachToParent requires a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so if a view is missing the exception comes after the
    // root has already been added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityTextExtractBinding bind(@NonNull View rootView) {
    // Holds the id being checked; after a break it still names the view that was not found, which
    // is what the message below reports.
    int id;
    // Each lookup that returns null breaks out of this labeled block, skipping construction and
    // falling to the throw; only the first missing id is reported, so if both btnAgain and
    // cropView are absent the message names btnAgain, checked fourth, not cropView, checked
    // fourteenth.
    missingId: {
      id = R.id.adContainerDark;
      // findChildViewById is generic over the declared local type, so a view with this id but a
      // different class fails with ClassCastException at this assignment instead of yielding null.
      FrameLayout adContainerDark = ViewBindings.findChildViewById(rootView, id);
      if (adContainerDark == null) {
        break missingId;
      }

      id = R.id.adContainerResult;
      FrameLayout adContainerResult = ViewBindings.findChildViewById(rootView, id);
      if (adContainerResult == null) {
        break missingId;
      }

      id = R.id.adjustBar;
      LinearLayout adjustBar = ViewBindings.findChildViewById(rootView, id);
      if (adjustBar == null) {
        break missingId;
      }

      id = R.id.btnAgain;
      TextView btnAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnAgain == null) {
        break missingId;
      }

      id = R.id.btnAlbum;
      LinearLayout btnAlbum = ViewBindings.findChildViewById(rootView, id);
      if (btnAlbum == null) {
        break missingId;
      }

      id = R.id.btnBackEdit;
      LinearLayout btnBackEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnBackEdit == null) {
        break missingId;
      }

      id = R.id.btnBackResult;
      FrameLayout btnBackResult = ViewBindings.findChildViewById(rootView, id);
      if (btnBackResult == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnCopy;
      LinearLayout btnCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnCopy == null) {
        break missingId;
      }

      id = R.id.btnRecognize;
      TextView btnRecognize = ViewBindings.findChildViewById(rootView, id);
      if (btnRecognize == null) {
        break missingId;
      }

      id = R.id.btnRetake;
      TextView btnRetake = ViewBindings.findChildViewById(rootView, id);
      if (btnRetake == null) {
        break missingId;
      }

      id = R.id.btnRotate;
      FrameLayout btnRotate = ViewBindings.findChildViewById(rootView, id);
      if (btnRotate == null) {
        break missingId;
      }

      id = R.id.btnShoot;
      FrameLayout btnShoot = ViewBindings.findChildViewById(rootView, id);
      if (btnShoot == null) {
        break missingId;
      }

      id = R.id.cropView;
      // The layout must declare CropFrameView, or a subclass of it, under this id for the
      // assignment to succeed.
      CropFrameView cropView = ViewBindings.findChildViewById(rootView, id);
      if (cropView == null) {
        break missingId;
      }

      id = R.id.darkRoot;
      LinearLayout darkRoot = ViewBindings.findChildViewById(rootView, id);
      if (darkRoot == null) {
        break missingId;
      }

      id = R.id.editBar;
      LinearLayout editBar = ViewBindings.findChildViewById(rootView, id);
      if (editBar == null) {
        break missingId;
      }

      id = R.id.etResult;
      EditText etResult = ViewBindings.findChildViewById(rootView, id);
      if (etResult == null) {
        break missingId;
      }

      id = R.id.previewView;
      // PreviewView comes from the CameraX view library, so the layout must hold that widget under
      // this id.
      PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.resultRoot;
      LinearLayout resultRoot = ViewBindings.findChildViewById(rootView, id);
      if (resultRoot == null) {
        break missingId;
      }

      id = R.id.shootBar;
      LinearLayout shootBar = ViewBindings.findChildViewById(rootView, id);
      if (shootBar == null) {
        break missingId;
      }

      id = R.id.topBarDark;
      LinearLayout topBarDark = ViewBindings.findChildViewById(rootView, id);
      if (topBarDark == null) {
        break missingId;
      }

      id = R.id.topBarResult;
      LinearLayout topBarResult = ViewBindings.findChildViewById(rootView, id);
      if (topBarResult == null) {
        break missingId;
      }

      id = R.id.tvDarkTitle;
      TextView tvDarkTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDarkTitle == null) {
        break missingId;
      }

      id = R.id.tvShootHint;
      TextView tvShootHint = ViewBindings.findChildViewById(rootView, id);
      if (tvShootHint == null) {
        break missingId;
      }

      // Reached only when all twenty-four lookups succeeded; the cast assumes the layout's top
      // element is a FrameLayout, and any other root type fails with ClassCastException.
      return new ActivityTextExtractBinding((FrameLayout) rootView, adContainerDark,
          adContainerResult, adjustBar, btnAgain, btnAlbum, btnBackEdit, btnBackResult, btnCancel,
          btnCopy, btnRecognize, btnRetake, btnRotate, btnShoot, cropView, darkRoot, editBar,
          etResult, previewView, resultRoot, shootBar, topBarDark, topBarResult, tvDarkTitle,
          tvShootHint);
    }
    // getResourceName returns package:type/entry, so the message reads "Missing required view with
    // ID: com.vellatra.zhangshangwordwendang:id/btnShoot".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
