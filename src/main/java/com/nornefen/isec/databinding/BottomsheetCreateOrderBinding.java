/*
 * Inflates the bottomsheet_create_order layout and binds ten of its children to final public
 * fields: one button, one text input layout, one edit field and seven text views. A binding can
 * only be obtained through inflate or bind. inflate builds the tree and delegates to bind, which
 * resolves every child before the private constructor runs, so no field is left null. getRoot
 * returns the ConstraintLayout that holds them all.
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

public final class BottomsheetCreateOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView amountOrderWithCommissionTextView;

  @NonNull
  public final MaterialButton buttonCreate;

  @NonNull
  public final TextView commissionTextView;

  @NonNull
  public final TextInputEditText editTextAmount;

  @NonNull
  public final TextView headerSourceTextView;

  @NonNull
  public final TextView headerWarningTextView;

  @NonNull
  public final TextView maxCurrencyOrderTextView;

  @NonNull
  public final TextView minCurrencyOrderTextView;

  @NonNull
  public final TextView orderCommissionTextView;

  @NonNull
  public final TextInputLayout textInputAmount;

  private BottomsheetCreateOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView amountOrderWithCommissionTextView, @NonNull MaterialButton buttonCreate,
      @NonNull TextView commissionTextView, @NonNull TextInputEditText editTextAmount,
      @NonNull TextView headerSourceTextView, @NonNull TextView headerWarningTextView,
      @NonNull TextView maxCurrencyOrderTextView, @NonNull TextView minCurrencyOrderTextView,
      @NonNull TextView orderCommissionTextView, @NonNull TextInputLayout textInputAmount) {
    this.rootView = rootView;
    this.amountOrderWithCommissionTextView = amountOrderWithCommissionTextView;
    this.buttonCreate = buttonCreate;
    this.commissionTextView = commissionTextView;
    this.editTextAmount = editTextAmount;
    this.headerSourceTextView = headerSourceTextView;
    this.headerWarningTextView = headerWarningTextView;
    this.maxCurrencyOrderTextView = maxCurrencyOrderTextView;
    this.minCurrencyOrderTextView = minCurrencyOrderTextView;
    this.orderCommissionTextView = orderCommissionTextView;
    this.textInputAmount = textInputAmount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetCreateOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater creates no layout parameters for the root. They are assigned
    // when the caller later adds the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetCreateOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the return value the inflated root rather than the parent, which bind relies on
    // for its cast and lookups. Attaching is done by addView below instead, and a true
    // attachToParent with a null parent fails there.
    View root = inflater.inflate(R.layout.bottomsheet_create_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetCreateOrderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The ten lookups run in a fixed order, and any null result jumps past the constructor with id
    // set to the failing lookup. For example, if only text_input_amount is absent, all nine
    // earlier checks pass and the error names text_input_amount.
    missingId: {
      id = R.id.amount_order_with_commission_text_view;
      TextView amountOrderWithCommissionTextView = ViewBindings.findChildViewById(rootView, id);
      if (amountOrderWithCommissionTextView == null) {
        break missingId;
      }

      id = R.id.button_create;
      MaterialButton buttonCreate = ViewBindings.findChildViewById(rootView, id);
      if (buttonCreate == null) {
        break missingId;
      }

      id = R.id.commission_text_view;
      TextView commissionTextView = ViewBindings.findChildViewById(rootView, id);
      if (commissionTextView == null) {
        break missingId;
      }

      id = R.id.edit_text_amount;
      TextInputEditText editTextAmount = ViewBindings.findChildViewById(rootView, id);
      if (editTextAmount == null) {
        break missingId;
      }

      id = R.id.header_source_text_view;
      TextView headerSourceTextView = ViewBindings.findChildViewById(rootView, id);
      if (headerSourceTextView == null) {
        break missingId;
      }

      id = R.id.header_warning_text_view;
      TextView headerWarningTextView = ViewBindings.findChildViewById(rootView, id);
      if (headerWarningTextView == null) {
        break missingId;
      }

      id = R.id.max_currency_order_text_view;
      TextView maxCurrencyOrderTextView = ViewBindings.findChildViewById(rootView, id);
      if (maxCurrencyOrderTextView == null) {
        break missingId;
      }

      id = R.id.min_currency_order_text_view;
      TextView minCurrencyOrderTextView = ViewBindings.findChildViewById(rootView, id);
      if (minCurrencyOrderTextView == null) {
        break missingId;
      }

      id = R.id.order_commission_text_view;
      TextView orderCommissionTextView = ViewBindings.findChildViewById(rootView, id);
      if (orderCommissionTextView == null) {
        break missingId;
      }

      id = R.id.text_input_amount;
      TextInputLayout textInputAmount = ViewBindings.findChildViewById(rootView, id);
      if (textInputAmount == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; any other root type
      // fails here with a ClassCastException.
      return new BottomsheetCreateOrderBinding((ConstraintLayout) rootView,
          amountOrderWithCommissionTextView, buttonCreate, commissionTextView, editTextAmount,
          headerSourceTextView, headerWarningTextView, maxCurrencyOrderTextView,
          minCurrencyOrderTextView, orderCommissionTextView, textInputAmount);
    }
    // getResourceName turns the numeric id into its readable resource name for the message.
    // Callers that want to handle a missing view must catch NullPointerException, since that is
    // the type thrown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
