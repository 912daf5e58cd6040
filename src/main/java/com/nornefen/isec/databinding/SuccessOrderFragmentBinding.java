/*
 * Binds the success_order_fragment layout: a button, an image and two text views under a
 * ConstraintLayout root. Callers inflate through either overload or bind a root they already have.
 * Every path ends in bind, which requires all four children and otherwise throws for the first one
 * that is missing.
 */
package com.nornefen.isec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.nornefen.isec.R;

public final class SuccessOrderFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton dialogButton;

  @NonNull
  public final ImageView dialogImage;

  @NonNull
  public final TextView textDialog;

  @NonNull
  public final TextView textIdTariffDialog;

  private SuccessOrderFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton dialogButton, @NonNull ImageView dialogImage,
      @NonNull TextView textDialog, @NonNull TextView textIdTariffDialog) {
    this.rootView = rootView;
    this.dialogButton = dialogButton;
    this.dialogImage = dialogImage;
    this.textDialog = textDialog;
    this.textIdTariffDialog = textIdTariffDialog;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SuccessOrderFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SuccessOrderFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with parent's layout params but not attached, so the view passed to
    // bind is this layout's own root. When attachToParent is true it is added afterwards, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.success_order_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SuccessOrderFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // The four lookups run in a fixed order (dialog_button, dialog_image, text_dialog,
    // text_id_tariff_dialog), and the labeled block is left at the first failure. If the image and
    // the last text view are both absent, only dialog_image is reported.
    missingId: {
      id = R.id.dialog_button;
      MaterialButton dialogButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogButton == null) {
        break missingId;
      }

      id = R.id.dialog_image;
      ImageView dialogImage = ViewBindings.findChildViewById(rootView, id);
      if (dialogImage == null) {
        break missingId;
      }

      id = R.id.text_dialog;
      TextView textDialog = ViewBindings.findChildViewById(rootView, id);
      if (textDialog == null) {
        break missingId;
      }

      id = R.id.text_id_tariff_dialog;
      TextView textIdTariffDialog = ViewBindings.findChildViewById(rootView, id);
      if (textIdTariffDialog == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the root must be a ConstraintLayout for this
      // cast to succeed.
      return new SuccessOrderFragmentBinding((ConstraintLayout) rootView, dialogButton, dialogImage,
          textDialog, textIdTariffDialog);
    }
    // id still holds the lookup that broke out, and its resource name becomes the message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
