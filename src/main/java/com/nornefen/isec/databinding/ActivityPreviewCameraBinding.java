/*
 * Binds the activity_preview_camera layout: four control ImageViews, a capture ImageView and a
 * PreviewView, plus the root ConstraintLayout as rootLayout. inflate builds the tree and hands it
 * to bind, which looks up the six children by id and throws a NullPointerException naming the
 * first one absent. rootView and rootLayout are the same object, one private for getRoot and one
 * public.
 */
package com.nornefen.isec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nornefen.isec.R;

public final class ActivityPreviewCameraBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cameraBackButton;

  @NonNull
  public final ImageView cameraCaptureButton;

  @NonNull
  public final ImageView cameraSaveButton;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView ivCapture;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final PreviewView viewFinder;

  private ActivityPreviewCameraBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final ImageView cameraBackButton, @NonNull final ImageView cameraCaptureButton,
      @NonNull final ImageView cameraSaveButton, @NonNull final ImageView closeButton,
      @NonNull final ImageView ivCapture, @NonNull final ConstraintLayout rootLayout,
      @NonNull final PreviewView viewFinder) {
    this.rootView = rootView;
    this.cameraBackButton = cameraBackButton;
    this.cameraCaptureButton = cameraCaptureButton;
    this.cameraSaveButton = cameraSaveButton;
    this.closeButton = closeButton;
    this.ivCapture = ivCapture;
    this.rootLayout = rootLayout;
    this.viewFinder = viewFinder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPreviewCameraBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreviewCameraBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Attaching is left to the following addView, so the layout gets parent's params without being
    // attached by the inflater; attachToParent true with a null parent throws there.
    View root = inflater.inflate(R.layout.activity_preview_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreviewCameraBinding bind(@NonNull final View rootView) {
    // Any missing view breaks out with its id for the error below.
    int id;
    // Each id assignment precedes its lookup, so a break leaves id at the first missing view in
    // this order; e.g. with close_button and viewFinder both gone, close_button is reported.
    missingId: {
      id = R.id.camera_back_button;
      ImageView cameraBackButton = ViewBindings.findChildViewById(rootView, id);
      if (cameraBackButton == null) {
        break missingId;
      }

      id = R.id.camera_capture_button;
      ImageView cameraCaptureButton = ViewBindings.findChildViewById(rootView, id);
      if (cameraCaptureButton == null) {
        break missingId;
      }

      id = R.id.camera_save_button;
      ImageView cameraSaveButton = ViewBindings.findChildViewById(rootView, id);
      if (cameraSaveButton == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.iv_capture;
      ImageView ivCapture = ViewBindings.findChildViewById(rootView, id);
      if (ivCapture == null) {
        break missingId;
      }

      // The cast comes after the five ImageView checks; a root that is not a ConstraintLayout
      // throws ClassCastException here, before viewFinder is looked up.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.viewFinder;
      // viewFinder is a PreviewView, so a view with this id of another type throws
      // ClassCastException from the generic lookup instead of reaching the null check.
      PreviewView viewFinder = ViewBindings.findChildViewById(rootView, id);
      if (viewFinder == null) {
        break missingId;
      }

      // rootView is cast a second time here; both casts yield the same object, filling rootView
      // and rootLayout.
      return new ActivityPreviewCameraBinding((ConstraintLayout) rootView, cameraBackButton,
          cameraCaptureButton, cameraSaveButton, closeButton, ivCapture, rootLayout, viewFinder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
