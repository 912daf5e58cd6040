/*
 * Inflates the dialog_full_screen layout and binds three of its children to final fields: a
 * button, an image and a text view. inflate creates the tree and delegates to bind. bind finds
 * each child by id beneath the root and only then constructs the binding, so a returned instance
 * holds all three views, and getRoot gives their ConstraintLayout container.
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

public final class DialogFullScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton dialogButton;

  @NonNull
  public final ImageView dialogImage;

  @NonNull
  public final TextView textDialog;

  private DialogFullScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton dialogButton, @NonNull ImageView dialogImage,
      @NonNull TextView textDialog) {
    this.rootView = rootView;
    this.dialogButton = dialogButton;
    this.dialogImage = dialogImage;
    this.textDialog = textDialog;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFullScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFullScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False makes the inflater return the layout root rather than the parent, which bind needs. A
    // requested attachment is then made by addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_full_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFullScreenBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The first null lookup jumps to the error below with id naming that child. Example: if only
    // text_dialog is missing, the button and image checks pass, and the message names text_dialog.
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

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException
      // here.
      return new DialogFullScreenBinding((ConstraintLayout) rootView, dialogButton, dialogImage,
          textDialog);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
