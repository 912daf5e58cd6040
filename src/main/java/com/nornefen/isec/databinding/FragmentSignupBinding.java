/*
 * Binds the sign-up layout's views to typed fields. inflate builds the view tree from the layout
 * resource, and bind looks up ten required children by id in the order written. bind returns a
 * binding holding all of them, or throws naming the first one missing. The three TextInputLayout
 * fields and the three TextInputEditText fields are each found by their own id, so callers reach
 * containers and text fields independently.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.nornefen.isec.R;

public final class FragmentSignupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Its id starts with edit_text, but the field is a TextInputLayout, the same class as
   * textInputLogin and textInputPass. The layout view must match that class, or bind throws
   * ClassCastException.
   */
  @NonNull
  public final TextInputLayout editTextConfirmInputPass;

  @NonNull
  public final TextInputEditText editTextConfirmPass;

  @NonNull
  public final TextInputEditText editTextLogin;

  @NonNull
  public final TextInputEditText editTextPass;

  /**
   * A Guideline is bound like any visible child, so removing it from the layout makes bind throw
   * even though it shows no content.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView imageLogo;

  @NonNull
  public final MaterialButton signUpButton;

  @NonNull
  public final TextInputLayout textInputLogin;

  @NonNull
  public final TextInputLayout textInputPass;

  @NonNull
  public final TextView textShowRules;

  /**
   * Private; only bind calls it, after all ten lookups succeed, so no field is ever null.
   */
  private FragmentSignupBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputLayout editTextConfirmInputPass,
      @NonNull TextInputEditText editTextConfirmPass, @NonNull TextInputEditText editTextLogin,
      @NonNull TextInputEditText editTextPass, @NonNull Guideline guideline,
      @NonNull ImageView imageLogo, @NonNull MaterialButton signUpButton,
      @NonNull TextInputLayout textInputLogin, @NonNull TextInputLayout textInputPass,
      @NonNull TextView textShowRules) {
    this.rootView = rootView;
    this.editTextConfirmInputPass = editTextConfirmInputPass;
    this.editTextConfirmPass = editTextConfirmPass;
    this.editTextLogin = editTextLogin;
    this.editTextPass = editTextPass;
    this.guideline = guideline;
    this.imageLogo = imageLogo;
    this.signUpButton = signUpButton;
    this.textInputLogin = textInputLogin;
    this.textInputPass = textInputPass;
    this.textShowRules = textShowRules;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Covariant return: callers get the ConstraintLayout root without casting from View.
    return rootView;
  }

  @NonNull
  public static FragmentSignupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so parent only shapes layout params. With attachToParent true, the view is
    // then added via addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_signup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignupBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // The first null lookup breaks out of this block, skipping every later lookup.
    missingId: {
      id = R.id.edit_text_confirm_input_pass;
      TextInputLayout editTextConfirmInputPass = ViewBindings.findChildViewById(rootView, id);
      if (editTextConfirmInputPass == null) {
        break missingId;
      }

      id = R.id.edit_text_confirm_pass;
      TextInputEditText editTextConfirmPass = ViewBindings.findChildViewById(rootView, id);
      if (editTextConfirmPass == null) {
        break missingId;
      }

      id = R.id.edit_text_login;
      TextInputEditText editTextLogin = ViewBindings.findChildViewById(rootView, id);
      if (editTextLogin == null) {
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

      id = R.id.image_logo;
      ImageView imageLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageLogo == null) {
        break missingId;
      }

      id = R.id.sign_up_button;
      MaterialButton signUpButton = ViewBindings.findChildViewById(rootView, id);
      if (signUpButton == null) {
        break missingId;
      }

      id = R.id.text_input_login;
      TextInputLayout textInputLogin = ViewBindings.findChildViewById(rootView, id);
      if (textInputLogin == null) {
        break missingId;
      }

      id = R.id.text_input_pass;
      TextInputLayout textInputPass = ViewBindings.findChildViewById(rootView, id);
      if (textInputPass == null) {
        break missingId;
      }

      id = R.id.text_show_rules;
      TextView textShowRules = ViewBindings.findChildViewById(rootView, id);
      if (textShowRules == null) {
        break missingId;
      }

      // Requires the layout root to be a ConstraintLayout; otherwise the cast throws
      // ClassCastException after all lookups have passed.
      return new FragmentSignupBinding((ConstraintLayout) rootView, editTextConfirmInputPass,
          editTextConfirmPass, editTextLogin, editTextPass, guideline, imageLogo, signUpButton,
          textInputLogin, textInputPass, textShowRules);
    }
    // For example, if the layout lacks both sign_up_button and text_show_rules, lookups stop at
    // sign_up_button, so only that id's resource name appears in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
