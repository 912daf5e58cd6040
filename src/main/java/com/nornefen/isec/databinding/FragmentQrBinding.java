/*
 * Gives typed access to the QR screen layout: two buttons, two card containers, three image views,
 * a circular progress indicator and a text view become public final fields. inflate loads the
 * layout without attaching it, adds it to the parent when asked, and passes the root to bind. bind
 * finds the nine children by id one at a time and creates the binding only when none is missing.
 * The first absent view stops the search, and its resource name goes into the thrown
 * NullPointerException.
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
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.nornefen.isec.R;

public final class FragmentQrBinding implements ViewBinding {
  /**
   * Private; getRoot is the only way out, returning the same ConstraintLayout that bind received
   * and cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonCopy;

  @NonNull
  public final MaterialButton buttonShare;

  @NonNull
  public final MaterialCardView containerAccount;

  @NonNull
  public final MaterialCardView containerQr;

  @NonNull
  public final ImageView imageDownload;

  @NonNull
  public final ImageView imageShare;

  /**
   * Like the other fields, this is non-null in every constructed instance, because bind rejects a
   * layout where it is missing.
   */
  @NonNull
  public final CircularProgressIndicator progressLoadingImageView;

  @NonNull
  public final ImageView qrUriImageView;

  @NonNull
  public final TextView titleAccount;

  /**
   * Callers cannot use this constructor; bind supplies the arguments only after checking each for
   * null.
   */
  private FragmentQrBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton buttonCopy,
      @NonNull MaterialButton buttonShare, @NonNull MaterialCardView containerAccount,
      @NonNull MaterialCardView containerQr, @NonNull ImageView imageDownload,
      @NonNull ImageView imageShare,
      @NonNull CircularProgressIndicator progressLoadingImageView,
      @NonNull ImageView qrUriImageView, @NonNull TextView titleAccount) {
    this.rootView = rootView;
    this.buttonCopy = buttonCopy;
    this.buttonShare = buttonShare;
    this.containerAccount = containerAccount;
    this.containerQr = containerQr;
    this.imageDownload = imageDownload;
    this.imageShare = imageShare;
    this.progressLoadingImageView = progressLoadingImageView;
    this.qrUriImageView = qrUriImageView;
    this.titleAccount = titleAccount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQrBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate with no parent; the caller must add getRoot() to a
    // hierarchy for the views to show.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the call returns the inflated root instead of the parent. The parent
    // still supplies layout params, and attachment happens below if requested.
    View root = inflater.inflate(R.layout.fragment_qr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQrBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Checks run in field order, so a layout missing both image_share and qr_uri_image_view
    // reports only image_share: the break at the first failure skips the later lookups.
    missingId: {
      id = R.id.button_copy;
      MaterialButton buttonCopy = ViewBindings.findChildViewById(rootView, id);
      if (buttonCopy == null) {
        break missingId;
      }

      id = R.id.button_share;
      MaterialButton buttonShare = ViewBindings.findChildViewById(rootView, id);
      if (buttonShare == null) {
        break missingId;
      }

      id = R.id.container_account;
      MaterialCardView containerAccount = ViewBindings.findChildViewById(rootView, id);
      if (containerAccount == null) {
        break missingId;
      }

      id = R.id.container_qr;
      MaterialCardView containerQr = ViewBindings.findChildViewById(rootView, id);
      if (containerQr == null) {
        break missingId;
      }

      id = R.id.image_download;
      ImageView imageDownload = ViewBindings.findChildViewById(rootView, id);
      if (imageDownload == null) {
        break missingId;
      }

      id = R.id.image_share;
      ImageView imageShare = ViewBindings.findChildViewById(rootView, id);
      if (imageShare == null) {
        break missingId;
      }

      id = R.id.progress_loading_image_view;
      CircularProgressIndicator progressLoadingImageView = ViewBindings.findChildViewById(rootView, id);
      if (progressLoadingImageView == null) {
        break missingId;
      }

      id = R.id.qr_uri_image_view;
      ImageView qrUriImageView = ViewBindings.findChildViewById(rootView, id);
      if (qrUriImageView == null) {
        break missingId;
      }

      id = R.id.title_account;
      TextView titleAccount = ViewBindings.findChildViewById(rootView, id);
      if (titleAccount == null) {
        break missingId;
      }

      return new FragmentQrBinding((ConstraintLayout) rootView, buttonCopy, buttonShare,
          containerAccount, containerQr, imageDownload, imageShare, progressLoadingImageView,
          qrUriImageView, titleAccount);
    }
    // Reached only through a break, so id holds the lookup that failed.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
