/*
 * Inflates the merge_crop_progress layout's views directly into a caller-supplied parent and wraps
 * that parent as the root, with no child views bound.
 */
package com.nornefen.isec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.nornefen.isec.R;

public final class MergeCropProgressBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private MergeCropProgressBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MergeCropProgressBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // An explicit null check, because annotations do not stop a null at run time and the merge
    // layout has no root of its own.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root this inflate overload attaches, so bind receives the parent, not a new
    // view.
    inflater.inflate(R.layout.merge_crop_progress, parent);
    return bind(parent);
  }

  @NonNull
  public static MergeCropProgressBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new MergeCropProgressBinding(rootView);
  }
}
