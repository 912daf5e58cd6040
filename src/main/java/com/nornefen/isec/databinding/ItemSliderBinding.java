/*
 * Binds the item_slider layout, a ConstraintLayout root with a header, an info image, descriptive
 * text, two radio buttons and a radio group, to typed fields. inflate produces the tree and hands
 * it to bind. bind resolves all six children in order and throws, naming the first missing ID;
 * otherwise it builds the binding through the private constructor.
 */
package com.nornefen.isec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nornefen.isec.R;

public final class ItemSliderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up by its own ID, separately from protectRadioGroup; bind does not check how the two
   * are nested.
   */
  @NonNull
  public final RadioButton enabledPassRadio;

  @NonNull
  public final RadioButton enabledPinRadio;

  @NonNull
  public final TextView headerSetupTextView;

  @NonNull
  public final ImageView infoImageView;

  /**
   * Bound as its own field next to both radio buttons, so callers can reach the group and each
   * button directly.
   */
  @NonNull
  public final RadioGroup protectRadioGroup;

  @NonNull
  public final TextView setupInfoTextView;

  private ItemSliderBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioButton enabledPassRadio, @NonNull RadioButton enabledPinRadio,
      @NonNull TextView headerSetupTextView, @NonNull ImageView infoImageView,
      @NonNull RadioGroup protectRadioGroup, @NonNull TextView setupInfoTextView) {
    this.rootView = rootView;
    this.enabledPassRadio = enabledPassRadio;
    this.enabledPinRadio = enabledPinRadio;
    this.headerSetupTextView = headerSetupTextView;
    this.infoImageView = infoImageView;
    this.protectRadioGroup = protectRadioGroup;
    this.setupInfoTextView = setupInfoTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSliderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the inflated root carries no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that it is what comes back; attachToParent true with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.item_slider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSliderBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, and a null result breaks out here, leaving that ID for the
    // message. When several views are absent, only the first in this order is reported, with
    // enabled_pass_radio checked before the rest.
    missingId: {
      id = R.id.enabled_pass_radio;
      RadioButton enabledPassRadio = ViewBindings.findChildViewById(rootView, id);
      if (enabledPassRadio == null) {
        break missingId;
      }

      id = R.id.enabled_pin_radio;
      RadioButton enabledPinRadio = ViewBindings.findChildViewById(rootView, id);
      if (enabledPinRadio == null) {
        break missingId;
      }

      id = R.id.header_setup_text_view;
      TextView headerSetupTextView = ViewBindings.findChildViewById(rootView, id);
      if (headerSetupTextView == null) {
        break missingId;
      }

      id = R.id.info_image_view;
      ImageView infoImageView = ViewBindings.findChildViewById(rootView, id);
      if (infoImageView == null) {
        break missingId;
      }

      id = R.id.protect_radio_group;
      RadioGroup protectRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (protectRadioGroup == null) {
        break missingId;
      }

      id = R.id.setup_info_text_view;
      TextView setupInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (setupInfoTextView == null) {
        break missingId;
      }

      // The root is cast, with no lookup; a root that is not a ConstraintLayout throws
      // ClassCastException only after all six lookups succeed.
      return new ItemSliderBinding((ConstraintLayout) rootView, enabledPassRadio, enabledPinRadio,
          headerSetupTextView, infoImageView, protectRadioGroup, setupInfoTextView);
    }
    // Turns the failing numeric ID into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
