/*
 * Binds the qr_bottomsheet layout, exposing its BarcodeView and a close ImageView as final fields
 * next to the ConstraintLayout root. The inflate overloads create the view tree and pass the root
 * to bind. bind requires both children and either returns a full binding or throws, naming the
 * first id it could not find.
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

import com.journeyapps.barcodescanner.BarcodeView;
import com.nornefen.isec.R;

public final class QrBottomsheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BarcodeView barcodeView;

  @NonNull
  public final ImageView closeImageView;

  private QrBottomsheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull BarcodeView barcodeView, @NonNull ImageView closeImageView) {
    this.rootView = rootView;
    this.barcodeView = barcodeView;
    this.closeImageView = closeImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QrBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QrBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root take that container's layout
    // params. bind still receives the root of this layout, not the parent.
    View root = inflater.inflate(R.layout.qr_bottomsheet, parent, false);
    // addView runs on parent here, so a null parent with attachToParent true is not allowed.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QrBottomsheetBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // The barcode view is checked first, so when both views are missing the error names
      // barcode_view.
      id = R.id.barcode_view;
      BarcodeView barcodeView = ViewBindings.findChildViewById(rootView, id);
      if (barcodeView == null) {
        break missingId;
      }

      id = R.id.close_image_view;
      ImageView closeImageView = ViewBindings.findChildViewById(rootView, id);
      if (closeImageView == null) {
        break missingId;
      }

      // Both children are found at this point; the cast still requires the root to be a
      // ConstraintLayout.
      return new QrBottomsheetBinding((ConstraintLayout) rootView, barcodeView, closeImageView);
    }
    // id holds whichever lookup broke out of the block, and it is turned into its resource name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
