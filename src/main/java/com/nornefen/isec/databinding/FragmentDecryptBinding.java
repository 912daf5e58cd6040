/*
 * Wraps the decrypt screen layout so callers reach its nine child views through typed final fields
 * instead of repeated lookups. Callers either use one of the two inflate methods, which both end
 * in bind, or pass an already inflated root to bind directly. bind looks up each child by id in a
 * fixed order and builds an instance only when all of them are found, so every public field is
 * non-null once construction succeeds. Otherwise it throws, naming the first id that was missing.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.nornefen.isec.R;

public final class FragmentDecryptBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. bind casts the root view to ConstraintLayout,
   * so a layout whose root is another type fails there with a ClassCastException rather than with
   * the missing-view message.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonDecrypt;

  @NonNull
  public final MaterialButton buttonScanQr;

  @NonNull
  public final View divider;

  @NonNull
  public final TextInputEditText editTextLink;

  @NonNull
  public final TextInputEditText editTextPass;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final TextInputLayout textInputLink;

  @NonNull
  public final TextInputLayout textInputPass;

  @NonNull
  public final MaterialTextView titleDividerText;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null.
   */
  private FragmentDecryptBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonDecrypt, @NonNull MaterialButton buttonScanQr,
      @NonNull View divider, @NonNull TextInputEditText editTextLink,
      @NonNull TextInputEditText editTextPass, @NonNull ImageView logoImage,
      @NonNull TextInputLayout textInputLink, @NonNull TextInputLayout textInputPass,
      @NonNull MaterialTextView titleDividerText) {
    this.rootView = rootView;
    this.buttonDecrypt = buttonDecrypt;
    this.buttonScanQr = buttonScanQr;
    this.divider = divider;
    this.editTextLink = editTextLink;
    this.editTextPass = editTextPass;
    this.logoImage = logoImage;
    this.textInputLink = textInputLink;
    this.textInputPass = textInputPass;
    this.titleDividerText = titleDividerText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDecryptBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the root gets no layout params from a parent; the
    // caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDecryptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, because with attachment it would return the
    // parent instead of the layout root, and bind needs the root. The parent is still passed so
    // the root gets layout params for it.
    View root = inflater.inflate(R.layout.fragment_decrypt, parent, false);
    // Attaching requires a non-null parent; with attachToParent true and a null parent, this call
    // throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDecryptBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Lookups run in a fixed order and the first null stops the rest, so the message names only
    // the earliest missing view. If button_decrypt is found but button_scan_qr is not, the error
    // reports button_scan_qr and the remaining seven ids are never checked.
    missingId: {
      id = R.id.button_decrypt;
      MaterialButton buttonDecrypt = ViewBindings.findChildViewById(rootView, id);
      if (buttonDecrypt == null) {
        break missingId;
      }

      id = R.id.button_scan_qr;
      MaterialButton buttonScanQr = ViewBindings.findChildViewById(rootView, id);
      if (buttonScanQr == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.edit_text_link;
      TextInputEditText editTextLink = ViewBindings.findChildViewById(rootView, id);
      if (editTextLink == null) {
        break missingId;
      }

      id = R.id.edit_text_pass;
      TextInputEditText editTextPass = ViewBindings.findChildViewById(rootView, id);
      if (editTextPass == null) {
        break missingId;
      }

      id = R.id.logo_image;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.text_input_link;
      TextInputLayout textInputLink = ViewBindings.findChildViewById(rootView, id);
      if (textInputLink == null) {
        break missingId;
      }

      id = R.id.text_input_pass;
      TextInputLayout textInputPass = ViewBindings.findChildViewById(rootView, id);
      if (textInputPass == null) {
        break missingId;
      }

      id = R.id.title_divider_text;
      MaterialTextView titleDividerText = ViewBindings.findChildViewById(rootView, id);
      if (titleDividerText == null) {
        break missingId;
      }

      return new FragmentDecryptBinding((ConstraintLayout) rootView, buttonDecrypt, buttonScanQr,
          divider, editTextLink, editTextPass, logoImage, textInputLink, textInputPass,
          titleDividerText);
    }
    // Reached only through a break, so id still holds the value set just before the failed lookup;
    // getResourceName turns it into a readable name for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
