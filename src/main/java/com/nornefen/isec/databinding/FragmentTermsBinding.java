/*
 * Binds the fragment_terms layout, a ConstraintLayout root holding a checkbox, a button and a
 * WebView, to three typed fields. inflate builds the tree and passes it to bind. bind looks up the
 * three children in a fixed order and either throws, naming the first absent ID, or builds the
 * binding.
 */
package com.nornefen.isec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.nornefen.isec.R;

public final class FragmentTermsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox agreePdf;

  @NonNull
  public final MaterialButton nextButton;

  @NonNull
  public final WebView pdfWebView;

  private FragmentTermsBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox agreePdf,
      @NonNull MaterialButton nextButton, @NonNull WebView pdfWebView) {
    this.rootView = rootView;
    this.agreePdf = agreePdf;
    this.nextButton = nextButton;
    this.pdfWebView = pdfWebView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTermsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the layout root, not the parent, is returned; a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_terms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTermsBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id holding the ID of the failing lookup; with agree_pdf and pdf_web_view both
    // absent, agree_pdf is the one reported.
    missingId: {
      id = R.id.agree_pdf;
      CheckBox agreePdf = ViewBindings.findChildViewById(rootView, id);
      if (agreePdf == null) {
        break missingId;
      }

      id = R.id.next_button;
      MaterialButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.pdf_web_view;
      WebView pdfWebView = ViewBindings.findChildViewById(rootView, id);
      if (pdfWebView == null) {
        break missingId;
      }

      // The root is cast, not looked up; a root that is not a ConstraintLayout throws
      // ClassCastException here, after all three lookups have passed.
      return new FragmentTermsBinding((ConstraintLayout) rootView, agreePdf, nextButton,
          pdfWebView);
    }
    // Converts the stored numeric ID to its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
