/*
 * Binds the activity_pincode layout: ten digit keys btnPin0 to btnPin9 as MaterialTextViews, a
 * clean key and logo as ImageViews, and text views for the error, input and title. inflate creates
 * the view tree and passes it to bind, which fetches the fifteen children by id in turn and
 * constructs the binding only after all of them were found. The first id that yields null is
 * turned into its resource name and thrown in a NullPointerException. The root is cast to
 * ConstraintLayout and kept only privately, reachable through getRoot.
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

import com.google.android.material.textview.MaterialTextView;
import com.nornefen.isec.R;

public final class ActivityPincodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Digit keys are MaterialTextViews, not buttons; the digit in each field name matches the
   * btn_pin_n id looked up in bind.
   */
  @NonNull
  public final MaterialTextView btnPin0;

  @NonNull
  public final MaterialTextView btnPin1;

  @NonNull
  public final MaterialTextView btnPin2;

  @NonNull
  public final MaterialTextView btnPin3;

  @NonNull
  public final MaterialTextView btnPin4;

  @NonNull
  public final MaterialTextView btnPin5;

  @NonNull
  public final MaterialTextView btnPin6;

  @NonNull
  public final MaterialTextView btnPin7;

  @NonNull
  public final MaterialTextView btnPin8;

  @NonNull
  public final MaterialTextView btnPin9;

  /**
   * Unlike the digit keys, the clean key is an ImageView, so a layout view of another type under
   * its id fails the generic lookup with ClassCastException rather than a null.
   */
  @NonNull
  public final ImageView btnPinClean;

  @NonNull
  public final ImageView imageLogo;

  @NonNull
  public final MaterialTextView pinError;

  @NonNull
  public final MaterialTextView pinInput;

  @NonNull
  public final MaterialTextView pinTitle;

  private ActivityPincodeBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final MaterialTextView btnPin0, @NonNull final MaterialTextView btnPin1,
      @NonNull final MaterialTextView btnPin2, @NonNull final MaterialTextView btnPin3,
      @NonNull final MaterialTextView btnPin4, @NonNull final MaterialTextView btnPin5,
      @NonNull final MaterialTextView btnPin6, @NonNull final MaterialTextView btnPin7,
      @NonNull final MaterialTextView btnPin8, @NonNull final MaterialTextView btnPin9,
      @NonNull final ImageView btnPinClean, @NonNull final ImageView imageLogo,
      @NonNull final MaterialTextView pinError, @NonNull final MaterialTextView pinInput,
      @NonNull final MaterialTextView pinTitle) {
    this.rootView = rootView;
    this.btnPin0 = btnPin0;
    this.btnPin1 = btnPin1;
    this.btnPin2 = btnPin2;
    this.btnPin3 = btnPin3;
    this.btnPin4 = btnPin4;
    this.btnPin5 = btnPin5;
    this.btnPin6 = btnPin6;
    this.btnPin7 = btnPin7;
    this.btnPin8 = btnPin8;
    this.btnPin9 = btnPin9;
    this.btnPinClean = btnPinClean;
    this.imageLogo = imageLogo;
    this.pinError = pinError;
    this.pinInput = pinInput;
    this.pinTitle = pinTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPincodeBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPincodeBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflates with attach false and adds the root manually below; passing attachToParent true
    // with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.activity_pincode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPincodeBinding bind(@NonNull final View rootView) {
    // Any missing view breaks out with its id for the error below.
    int id;
    // id holds the last id tried, so after a break it names the first absent view; e.g. with
    // btn_pin_3 and pin_error both gone, the message names btn_pin_3.
    missingId: {
      id = R.id.btn_pin_0;
      MaterialTextView btnPin0 = ViewBindings.findChildViewById(rootView, id);
      if (btnPin0 == null) {
        break missingId;
      }

      id = R.id.btn_pin_1;
      MaterialTextView btnPin1 = ViewBindings.findChildViewById(rootView, id);
      if (btnPin1 == null) {
        break missingId;
      }

      id = R.id.btn_pin_2;
      MaterialTextView btnPin2 = ViewBindings.findChildViewById(rootView, id);
      if (btnPin2 == null) {
        break missingId;
      }

      id = R.id.btn_pin_3;
      MaterialTextView btnPin3 = ViewBindings.findChildViewById(rootView, id);
      if (btnPin3 == null) {
        break missingId;
      }

      id = R.id.btn_pin_4;
      MaterialTextView btnPin4 = ViewBindings.findChildViewById(rootView, id);
      if (btnPin4 == null) {
        break missingId;
      }

      id = R.id.btn_pin_5;
      MaterialTextView btnPin5 = ViewBindings.findChildViewById(rootView, id);
      if (btnPin5 == null) {
        break missingId;
      }

      id = R.id.btn_pin_6;
      MaterialTextView btnPin6 = ViewBindings.findChildViewById(rootView, id);
      if (btnPin6 == null) {
        break missingId;
      }

      id = R.id.btn_pin_7;
      MaterialTextView btnPin7 = ViewBindings.findChildViewById(rootView, id);
      if (btnPin7 == null) {
        break missingId;
      }

      id = R.id.btn_pin_8;
      MaterialTextView btnPin8 = ViewBindings.findChildViewById(rootView, id);
      if (btnPin8 == null) {
        break missingId;
      }

      id = R.id.btn_pin_9;
      MaterialTextView btnPin9 = ViewBindings.findChildViewById(rootView, id);
      if (btnPin9 == null) {
        break missingId;
      }

      id = R.id.btn_pin_clean;
      // btn_pin_clean is checked after all ten digit keys, so a layout missing a digit key reports
      // that digit first.
      ImageView btnPinClean = ViewBindings.findChildViewById(rootView, id);
      if (btnPinClean == null) {
        break missingId;
      }

      id = R.id.image_logo;
      ImageView imageLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageLogo == null) {
        break missingId;
      }

      id = R.id.pin_error;
      // pin_error, pin_input and pin_title are all required, so each must exist in the layout for
      // bind to succeed.
      MaterialTextView pinError = ViewBindings.findChildViewById(rootView, id);
      if (pinError == null) {
        break missingId;
      }

      id = R.id.pin_input;
      MaterialTextView pinInput = ViewBindings.findChildViewById(rootView, id);
      if (pinInput == null) {
        break missingId;
      }

      id = R.id.pin_title;
      MaterialTextView pinTitle = ViewBindings.findChildViewById(rootView, id);
      if (pinTitle == null) {
        break missingId;
      }

      // The cast happens only here, after every lookup, so a root of the wrong type throws
      // ClassCastException last and never masks a missing-view error.
      return new ActivityPincodeBinding((ConstraintLayout) rootView, btnPin0, btnPin1, btnPin2,
          btnPin3, btnPin4, btnPin5, btnPin6, btnPin7, btnPin8, btnPin9, btnPinClean, imageLogo,
          pinError, pinInput, pinTitle);
    }
    // Only reached via a break, with id still set to the failed lookup; getResourceName turns it
    // into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
