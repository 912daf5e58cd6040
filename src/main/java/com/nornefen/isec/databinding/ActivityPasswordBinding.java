/*
 * Binds the activity_password layout to typed fields for its login button, three text fields with
 * their input layouts, logo, title and toolbar. inflate builds the view tree and delegates to
 * bind, which looks up each child by id in a fixed order, stops at the first absent one, and
 * throws a NullPointerException carrying that id's resource name. Only when all ten children are
 * found does bind call the private constructor, so every public field is non-null. The root
 * ConstraintLayout is stored twice, as the private rootView for getRoot and as the public root.
 */
package com.nornefen.isec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.nornefen.isec.R;

public final class ActivityPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonLogin;

  @NonNull
  public final TextInputEditText editTextPass;

  @NonNull
  public final TextInputEditText editTextPassChecked;

  @NonNull
  public final TextInputEditText editTextPassConfirm;

  @NonNull
  public final ImageView imageLogo;

  @NonNull
  public final MaterialTextView pinTitle;

  /**
   * Same object as rootView, exposed so callers can reach the root through a public field.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextInputLayout textInputPass;

  @NonNull
  public final TextInputLayout textInputPassChecked;

  @NonNull
  public final TextInputLayout textInputPassConfirm;

  @NonNull
  public final MaterialToolbar toolbar;

  private ActivityPasswordBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final MaterialButton buttonLogin, @NonNull final TextInputEditText editTextPass,
      @NonNull final TextInputEditText editTextPassChecked,
      @NonNull final TextInputEditText editTextPassConfirm, @NonNull final ImageView imageLogo,
      @NonNull final MaterialTextView pinTitle, @NonNull final ConstraintLayout root,
      @NonNull final TextInputLayout textInputPass,
      @NonNull final TextInputLayout textInputPassChecked,
      @NonNull final TextInputLayout textInputPassConfirm, @NonNull final MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.buttonLogin = buttonLogin;
    this.editTextPass = editTextPass;
    this.editTextPassChecked = editTextPassChecked;
    this.editTextPassConfirm = editTextPassConfirm;
    this.imageLogo = imageLogo;
    this.pinTitle = pinTitle;
    this.root = root;
    this.textInputPass = textInputPass;
    this.textInputPassChecked = textInputPassChecked;
    this.textInputPassConfirm = textInputPassConfirm;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPasswordBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPasswordBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The inflater gets parent only for layout params and false for attach; the addView below does
    // the attaching, which throws if attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.activity_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPasswordBinding bind(@NonNull final View rootView) {
    // Any missing view breaks out with its id for the error below.
    int id;
    // Each step writes id before its lookup, so the error path names the first missing view in
    // this order; if both edit_text_pass and toolbar are absent, only edit_text_pass is reported.
    missingId: {
      id = R.id.button_login;
      MaterialButton buttonLogin = ViewBindings.findChildViewById(rootView, id);
      if (buttonLogin == null) {
        break missingId;
      }

      id = R.id.edit_text_pass;
      // Text fields and their TextInputLayout wrappers are found by separate ids, so a layout
      // lacking either one fails bind even if the other is present.
      TextInputEditText editTextPass = ViewBindings.findChildViewById(rootView, id);
      if (editTextPass == null) {
        break missingId;
      }

      id = R.id.edit_text_pass_checked;
      TextInputEditText editTextPassChecked = ViewBindings.findChildViewById(rootView, id);
      if (editTextPassChecked == null) {
        break missingId;
      }

      id = R.id.edit_text_pass_confirm;
      TextInputEditText editTextPassConfirm = ViewBindings.findChildViewById(rootView, id);
      if (editTextPassConfirm == null) {
        break missingId;
      }

      id = R.id.image_logo;
      ImageView imageLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageLogo == null) {
        break missingId;
      }

      id = R.id.pin_title;
      MaterialTextView pinTitle = ViewBindings.findChildViewById(rootView, id);
      if (pinTitle == null) {
        break missingId;
      }

      // The cast is placed after the pin_title check, so a non-ConstraintLayout root only throws
      // ClassCastException once the first six children were found.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.text_input_pass;
      TextInputLayout textInputPass = ViewBindings.findChildViewById(rootView, id);
      if (textInputPass == null) {
        break missingId;
      }

      id = R.id.text_input_pass_checked;
      TextInputLayout textInputPassChecked = ViewBindings.findChildViewById(rootView, id);
      if (textInputPassChecked == null) {
        break missingId;
      }

      id = R.id.text_input_pass_confirm;
      TextInputLayout textInputPassConfirm = ViewBindings.findChildViewById(rootView, id);
      if (textInputPassConfirm == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // root goes in first and again as the eighth argument, filling rootView and the public root
      // alike.
      return new ActivityPasswordBinding(root, buttonLogin, editTextPass, editTextPassChecked,
          editTextPassConfirm, imageLogo, pinTitle, root, textInputPass, textInputPassChecked,
          textInputPassConfirm, toolbar);
    }
    // Reached only by a break; getResourceName maps the int id back to its resource name, and
    // would itself throw for an id the resources lack.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
