/*
 * Gives typed access to the encrypt screen layout: nine child views, including a Guideline, become
 * public final fields alongside the root returned by getRoot. Both inflate methods load the layout
 * detached, attach it themselves when asked, and pass the root to bind. bind looks up each child
 * by id in field order and constructs the binding only after all nine lookups succeed. The first
 * failed lookup ends the search and is reported by its resource name.
 */
package com.nornefen.isec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.nornefen.isec.R;

public final class FragmentEncryptBinding implements ViewBinding {
  /**
   * Held as ConstraintLayout because bind casts the root view to that type; getRoot returns this
   * same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonEncrypt;

  @NonNull
  public final MaterialCardView containerImage;

  @NonNull
  public final TextInputEditText editTextPass;

  /**
   * A Guideline has no size of its own and serves only to position other views inside a
   * ConstraintLayout, yet bind still requires it like the visible views.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView imageCrop;

  @NonNull
  public final ImageView imageEdit;

  @NonNull
  public final ImageView imageSelected;

  @NonNull
  public final MaterialTextView spinnerTime;

  @NonNull
  public final TextInputLayout textInputPass;

  /**
   * Private; only bind calls it, after each argument has been checked against null.
   */
  private FragmentEncryptBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonEncrypt, @NonNull MaterialCardView containerImage,
      @NonNull TextInputEditText editTextPass, @NonNull Guideline guideline,
      @NonNull ImageView imageCrop, @NonNull ImageView imageEdit, @NonNull ImageView imageSelected,
      @NonNull MaterialTextView spinnerTime, @NonNull TextInputLayout textInputPass) {
    this.rootView = rootView;
    this.buttonEncrypt = buttonEncrypt;
    this.containerImage = containerImage;
    this.editTextPass = editTextPass;
    this.guideline = guideline;
    this.imageCrop = imageCrop;
    this.imageEdit = imageEdit;
    this.imageSelected = imageSelected;
    this.spinnerTime = spinnerTime;
    this.textInputPass = textInputPass;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEncryptBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment, so the root has no parent-derived layout
    // params until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEncryptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent but false lets the root take layout params from the parent while the
    // inflater still returns the root itself, which bind needs.
    View root = inflater.inflate(R.layout.fragment_encrypt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEncryptBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Each lookup writes id before searching, so whichever lookup fails leaves its own id behind.
    // If every view up to image_edit is found and image_selected is missing, id equals
    // R.id.image_selected when the block is left.
    missingId: {
      id = R.id.button_encrypt;
      MaterialButton buttonEncrypt = ViewBindings.findChildViewById(rootView, id);
      if (buttonEncrypt == null) {
        break missingId;
      }

      id = R.id.container_image;
      MaterialCardView containerImage = ViewBindings.findChildViewById(rootView, id);
      if (containerImage == null) {
        break missingId;
      }

      id = R.id.edit_text_pass;
      TextInputEditText editTextPass = ViewBindings.findChildViewById(rootView, id);
      if (editTextPass == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.image_crop;
      ImageView imageCrop = ViewBindings.findChildViewById(rootView, id);
      if (imageCrop == null) {
        break missingId;
      }

      id = R.id.image_edit;
      ImageView imageEdit = ViewBindings.findChildViewById(rootView, id);
      if (imageEdit == null) {
        break missingId;
      }

      id = R.id.image_selected;
      ImageView imageSelected = ViewBindings.findChildViewById(rootView, id);
      if (imageSelected == null) {
        break missingId;
      }

      id = R.id.spinner_time;
      MaterialTextView spinnerTime = ViewBindings.findChildViewById(rootView, id);
      if (spinnerTime == null) {
        break missingId;
      }

      id = R.id.text_input_pass;
      TextInputLayout textInputPass = ViewBindings.findChildViewById(rootView, id);
      if (textInputPass == null) {
        break missingId;
      }

      return new FragmentEncryptBinding((ConstraintLayout) rootView, buttonEncrypt, containerImage,
          editTextPass, guideline, imageCrop, imageEdit, imageSelected, spinnerTime,
          textInputPass);
    }
    // Reachable only through a break, since the block otherwise returns; the NullPointerException
    // carries the missing view's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
