/*
 * Inflates the data_input_bottomsheet layout and binds four of its children to final fields: a
 * decode button, a text input layout, its edit field and a header text view. inflate builds the
 * tree, and bind looks up all four children by id beneath the root before the private constructor
 * runs. A missing child aborts with an exception that names it, so every field of a returned
 * binding is set.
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

public final class DataInputBottomsheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonDecode;

  @NonNull
  public final TextInputEditText editTextImage;

  @NonNull
  public final TextView headerTextView;

  @NonNull
  public final TextInputLayout textImageInput;

  private DataInputBottomsheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonDecode, @NonNull TextInputEditText editTextImage,
      @NonNull TextView headerTextView, @NonNull TextInputLayout textImageInput) {
    this.rootView = rootView;
    this.buttonDecode = buttonDecode;
    this.editTextImage = editTextImage;
    this.headerTextView = headerTextView;
    this.textImageInput = textImageInput;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataInputBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no container and no attachment. The caller places the root
    // later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataInputBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated root itself for bind to cast and search. The optional
    // attachment follows as a separate addView call, which needs a non-null parent.
    View root = inflater.inflate(R.layout.data_input_bottomsheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataInputBottomsheetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The four lookups run in field order, and id is updated before each one. Example: if
    // button_decode is found but edit_text_image is not, the break leaves id equal to
    // R.id.edit_text_image and the last two lookups are skipped.
    missingId: {
      id = R.id.button_decode;
      MaterialButton buttonDecode = ViewBindings.findChildViewById(rootView, id);
      if (buttonDecode == null) {
        break missingId;
      }

      id = R.id.edit_text_image;
      TextInputEditText editTextImage = ViewBindings.findChildViewById(rootView, id);
      if (editTextImage == null) {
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

      // Runs only when every lookup returned a view. The root cast to ConstraintLayout throws
      // ClassCastException if the layout's root is of another type.
      return new DataInputBottomsheetBinding((ConstraintLayout) rootView, buttonDecode,
          editTextImage, headerTextView, textImageInput);
    }
    // getResourceName turns the stored id into its readable name for the message. The failure
    // surfaces as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
