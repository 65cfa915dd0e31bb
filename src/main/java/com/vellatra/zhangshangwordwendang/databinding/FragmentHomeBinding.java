/*
 * Gives typed access to the fragment_home layout: a LinearLayout root and thirteen required
 * children, one FrameLayout, one TextView and eleven LinearLayouts. Callers go through inflate,
 * which inflates and optionally attaches the tree before calling bind, or call bind directly on a
 * tree they already inflated. bind looks up all thirteen ids in the order the fields are declared
 * and only then builds the object, so every public field is non-null once construction succeeds.
 */
package com.vellatra.zhangshangwordwendang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellatra.zhangshangwordwendang.R;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Top element of fragment_home and the value getRoot returns; bind casts to this type only after
   * all thirteen lookups succeed.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final LinearLayout btnAllDocs;

  @NonNull
  public final LinearLayout cardNewExcel;

  @NonNull
  public final LinearLayout cardNewWord;

  @NonNull
  public final TextView emptyRecent;

  @NonNull
  public final LinearLayout featExcel;

  @NonNull
  public final LinearLayout featOcr;

  @NonNull
  public final LinearLayout featScan;

  @NonNull
  public final LinearLayout featTemplates;

  @NonNull
  public final LinearLayout featWord;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final LinearLayout recentContainer;

  @NonNull
  public final LinearLayout searchBar;

  /**
   * Stores the references as given, with no lookup or null check; bind is the path that verifies
   * each view exists first.
   */
  public FragmentHomeBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout adContainer,
      @NonNull LinearLayout btnAllDocs, @NonNull LinearLayout cardNewExcel,
      @NonNull LinearLayout cardNewWord, @NonNull TextView emptyRecent,
      @NonNull LinearLayout featExcel, @NonNull LinearLayout featOcr,
      @NonNull LinearLayout featScan, @NonNull LinearLayout featTemplates,
      @NonNull LinearLayout featWord, @NonNull LinearLayout header,
      @NonNull LinearLayout recentContainer, @NonNull LinearLayout searchBar) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.btnAllDocs = btnAllDocs;
    this.cardNewExcel = cardNewExcel;
    this.cardNewWord = cardNewWord;
    this.emptyRecent = emptyRecent;
    this.featExcel = featExcel;
    this.featOcr = featOcr;
    this.featScan = featScan;
    this.featTemplates = featTemplates;
    this.featWord = featWord;
    this.header = header;
    this.recentContainer = recentContainer;
    this.searchBar = searchBar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root's layout_ attributes get no parent to build
    // params from and the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached; when attachToParent is true the root is added afterwards, and that
    // branch needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.adContainer;
      // Each lookup searches beneath rootView; if it returns null the labelled block is left at
      // once, so later ids such as btnAllDocs are never looked up.
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.btnAllDocs;
      LinearLayout btnAllDocs = ViewBindings.findChildViewById(rootView, id);
      if (btnAllDocs == null) {
        break missingId;
      }

      id = R.id.cardNewExcel;
      LinearLayout cardNewExcel = ViewBindings.findChildViewById(rootView, id);
      if (cardNewExcel == null) {
        break missingId;
      }

      id = R.id.cardNewWord;
      LinearLayout cardNewWord = ViewBindings.findChildViewById(rootView, id);
      if (cardNewWord == null) {
        break missingId;
      }

      id = R.id.emptyRecent;
      TextView emptyRecent = ViewBindings.findChildViewById(rootView, id);
      if (emptyRecent == null) {
        break missingId;
      }

      id = R.id.featExcel;
      LinearLayout featExcel = ViewBindings.findChildViewById(rootView, id);
      if (featExcel == null) {
        break missingId;
      }

      id = R.id.featOcr;
      LinearLayout featOcr = ViewBindings.findChildViewById(rootView, id);
      if (featOcr == null) {
        break missingId;
      }

      id = R.id.featScan;
      LinearLayout featScan = ViewBindings.findChildViewById(rootView, id);
      if (featScan == null) {
        break missingId;
      }

      id = R.id.featTemplates;
      LinearLayout featTemplates = ViewBindings.findChildViewById(rootView, id);
      if (featTemplates == null) {
        break missingId;
      }

      id = R.id.featWord;
      LinearLayout featWord = ViewBindings.findChildViewById(rootView, id);
      if (featWord == null) {
        break missingId;
      }

      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.recentContainer;
      LinearLayout recentContainer = ViewBindings.findChildViewById(rootView, id);
      if (recentContainer == null) {
        break missingId;
      }

      id = R.id.searchBar;
      LinearLayout searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      // Runs only when all thirteen lookups returned views; a root that is not a LinearLayout
      // fails this cast rather than the id checks.
      return new FragmentHomeBinding((LinearLayout) rootView, adContainer, btnAllDocs, cardNewExcel,
          cardNewWord, emptyRecent, featExcel, featOcr, featScan, featTemplates, featWord, header,
          recentContainer, searchBar);
    }
    // For example, a layout lacking both featOcr and searchBar reports featOcr, the earlier
    // lookup, with its full resource name appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
