/*
 * Binds the source_bottomsheet layout: camera and gallery buttons and a header text under a
 * ConstraintLayout root. The inflate overloads build the tree and hand its root to bind, which
 * also accepts an already inflated root. bind finds all three children before constructing, so
 * each public field of a returned binding refers to a view from this layout.
 */
package com.nornefen.isec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.nornefen.isec.R;

public final class SourceBottomsheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonCamera;

  @NonNull
  public final MaterialButton buttonGallery;

  @NonNull
  public final TextView headerSourceTextView;

  private SourceBottomsheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonCamera, @NonNull MaterialButton buttonGallery,
      @NonNull TextView headerSourceTextView) {
    this.rootView = rootView;
    this.buttonCamera = buttonCamera;
    this.buttonGallery = buttonGallery;
    this.headerSourceTextView = headerSourceTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SourceBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SourceBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root the parent's layout params. The
    // root, not the parent, is what reaches bind.
    View root = inflater.inflate(R.layout.source_bottomsheet, parent, false);
    // Attaching uses addView on parent, so parent must not be null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SourceBottomsheetBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // The lookups run camera, gallery, header, and the first missing one stops the search. If
      // only the header is absent, both buttons are found and header_source_text_view is the id
      // reported.
      id = R.id.button_camera;
      MaterialButton buttonCamera = ViewBindings.findChildViewById(rootView, id);
      if (buttonCamera == null) {
        break missingId;
      }

      id = R.id.button_gallery;
      MaterialButton buttonGallery = ViewBindings.findChildViewById(rootView, id);
      if (buttonGallery == null) {
        break missingId;
      }

      id = R.id.header_source_text_view;
      TextView headerSourceTextView = ViewBindings.findChildViewById(rootView, id);
      if (headerSourceTextView == null) {
        break missingId;
      }

      // All three views exist here; the root still has to be a ConstraintLayout for the cast.
      return new SourceBottomsheetBinding((ConstraintLayout) rootView, buttonCamera, buttonGallery,
          headerSourceTextView);
    }
    // The failing id is turned into a resource name such as ...:id/button_gallery and carried in a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
