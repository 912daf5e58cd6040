/*
 * Gives typed access to the settings layout: four card containers and a text view are exposed as
 * public final fields over a ConstraintLayout root. Both inflate paths load the layout detached,
 * add it to the parent when asked, and end in bind. bind resolves the five children by id in a
 * fixed order and builds the binding only when all are present; otherwise it throws, naming the
 * first missing id.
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

import com.google.android.material.card.MaterialCardView;
import com.nornefen.isec.R;

public final class FragmentSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView changePasswordContainer;

  @NonNull
  public final MaterialCardView changePinContainer;

  @NonNull
  public final MaterialCardView logoutContainer;

  @NonNull
  public final MaterialCardView privacyContainer;

  @NonNull
  public final TextView versionId;

  /**
   * Private; bind is the only caller and passes each view only after its null check.
   */
  private FragmentSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView changePasswordContainer,
      @NonNull MaterialCardView changePinContainer, @NonNull MaterialCardView logoutContainer,
      @NonNull MaterialCardView privacyContainer, @NonNull TextView versionId) {
    this.rootView = rootView;
    this.changePasswordContainer = changePasswordContainer;
    this.changePinContainer = changePinContainer;
    this.logoutContainer = logoutContainer;
    this.privacyContainer = privacyContainer;
    this.versionId = versionId;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes inflate return the root, which bind needs. A null parent
    // with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // If change_password_container and change_pin_container resolve but logout_container does not,
    // the break leaves id at R.id.logout_container, and privacy_container and version_id are never
    // looked up.
    missingId: {
      id = R.id.change_password_container;
      MaterialCardView changePasswordContainer = ViewBindings.findChildViewById(rootView, id);
      if (changePasswordContainer == null) {
        break missingId;
      }

      id = R.id.change_pin_container;
      MaterialCardView changePinContainer = ViewBindings.findChildViewById(rootView, id);
      if (changePinContainer == null) {
        break missingId;
      }

      id = R.id.logout_container;
      MaterialCardView logoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (logoutContainer == null) {
        break missingId;
      }

      id = R.id.privacy_container;
      MaterialCardView privacyContainer = ViewBindings.findChildViewById(rootView, id);
      if (privacyContainer == null) {
        break missingId;
      }

      id = R.id.version_id;
      TextView versionId = ViewBindings.findChildViewById(rootView, id);
      if (versionId == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; a layout with another root type throws
      // ClassCastException here even when all five children were found.
      return new FragmentSettingsBinding((ConstraintLayout) rootView, changePasswordContainer,
          changePinContainer, logoutContainer, privacyContainer, versionId);
    }
    // getResourceName shows the failed id by name rather than as a number.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
