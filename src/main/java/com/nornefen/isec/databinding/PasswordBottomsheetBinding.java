/*
 * Gives typed access to the views of the password_bottomsheet layout: an encrypt button, two text
 * fields with their input layouts, and a header. Both inflate overloads end in bind, and a caller
 * that already has the inflated root can call bind directly. bind looks up all six children by id
 * before the private constructor runs. An instance therefore exists only when every view was
 * found; otherwise bind throws and no binding is made.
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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.nornefen.isec.R;

public final class PasswordBottomsheetBinding implements ViewBinding {
  /**
   * Kept private and handed out only through getRoot, which returns it as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonEncrypt;

  @NonNull
  public final TextInputEditText editTextImage;

  @NonNull
  public final TextInputEditText editTextPassword;

  @NonNull
  public final TextView headerTextView;

  @NonNull
  public final TextInputLayout textImageInput;

  @NonNull
  public final TextInputLayout textInputPass;

  private PasswordBottomsheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonEncrypt, @NonNull TextInputEditText editTextImage,
      @NonNull TextInputEditText editTextPassword, @NonNull TextView headerTextView,
      @NonNull TextInputLayout textImageInput, @NonNull TextInputLayout textInputPass) {
    this.rootView = rootView;
    this.buttonEncrypt = buttonEncrypt;
    this.editTextImage = editTextImage;
    this.editTextPassword = editTextPassword;
    this.headerTextView = headerTextView;
    this.textImageInput = textImageInput;
    this.textInputPass = textInputPass;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PasswordBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and is not attached;
    // the caller must add it somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PasswordBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but attaching is always false, so the inflater can build layout params
    // from parent without adding the view. With true, inflate would return the parent instead of
    // the layout root, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.password_bottomsheet, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PasswordBottomsheetBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.button_encrypt;
      MaterialButton buttonEncrypt = ViewBindings.findChildViewById(rootView, id);
      if (buttonEncrypt == null) {
        break missingId;
      }

      id = R.id.edit_text_image;
      TextInputEditText editTextImage = ViewBindings.findChildViewById(rootView, id);
      if (editTextImage == null) {
        break missingId;
      }

      id = R.id.edit_text_password;
      TextInputEditText editTextPassword = ViewBindings.findChildViewById(rootView, id);
      if (editTextPassword == null) {
        break missingId;
      }

      id = R.id.header_text_view;
      TextView headerTextView = ViewBindings.findChildViewById(rootView, id);
      if (headerTextView == null) {
        break missingId;
      }

      id = R.id.text_image_input;
      TextInputLayout textImageInput = ViewBindings.findChildViewById(rootView, id);
      if (textImageInput == null) {
        break missingId;
      }

      id = R.id.text_input_pass;
      TextInputLayout textInputPass = ViewBindings.findChildViewById(rootView, id);
      if (textInputPass == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout, and it runs only once all six
      // children have been found.
      return new PasswordBottomsheetBinding((ConstraintLayout) rootView, buttonEncrypt,
          editTextImage, editTextPassword, headerTextView, textImageInput, textInputPass);
    }
    // Reached only by a break, with id still holding the lookup that failed. getResourceName gives
    // a package:type/entry string, so a missing password field is reported as
    // ...:id/edit_text_password, and the views after it are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
