/*
 * Binds the merge_crop_button layout, whose views are inflated straight into a given parent, so
 * the binding's root is that parent and it exposes no child fields.
 */
package com.nornefen.isec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.nornefen.isec.R;

public final class MergeCropButtonBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private MergeCropButtonBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MergeCropButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked by hand despite @NonNull, because a merge layout must be inflated into a parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, so the layout's views become the parent's
    // children.
    inflater.inflate(R.layout.merge_crop_button, parent);
    return bind(parent);
  }

  @NonNull
  public static MergeCropButtonBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new MergeCropButtonBinding(rootView);
  }
}
