/*
 * Binds the item_order layout, a MaterialCardView root with text views for address, amounts,
 * dates, ID, network and status, to typed final fields. inflate builds the view tree and passes
 * its root to bind. bind looks up each required text view in a fixed order, stops at the first one
 * not found and throws with that ID's name; otherwise it returns the binding. Nothing is kept
 * beyond the view references, and container is the root card itself.
 */
package com.nornefen.isec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.nornefen.isec.R;

/**
 * Only inflate and bind create instances; the private constructor receives views already checked
 * for presence.
 */
public final class ItemOrderBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView addressOrderTextView;

  @NonNull
  public final TextView amountOrderTextView;

  /**
   * A separate view from amountOrderTextView; bind resolves each through its own ID.
   */
  @NonNull
  public final TextView amountTextView;

  /**
   * Holds the root card, the same object that getRoot returns.
   */
  @NonNull
  public final MaterialCardView container;

  @NonNull
  public final TextView createOrderDateTextView;

  @NonNull
  public final TextView expiredOrderDateTextView;

  @NonNull
  public final TextView idOrderTitleTextView;

  @NonNull
  public final TextView networkCurrencyTextView;

  @NonNull
  public final TextView orderStatusTextView;

  private ItemOrderBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView addressOrderTextView, @NonNull TextView amountOrderTextView,
      @NonNull TextView amountTextView, @NonNull MaterialCardView container,
      @NonNull TextView createOrderDateTextView, @NonNull TextView expiredOrderDateTextView,
      @NonNull TextView idOrderTitleTextView, @NonNull TextView networkCurrencyTextView,
      @NonNull TextView orderStatusTextView) {
    this.rootView = rootView;
    this.addressOrderTextView = addressOrderTextView;
    this.amountOrderTextView = amountOrderTextView;
    this.amountTextView = amountTextView;
    this.container = container;
    this.createOrderDateTextView = createOrderDateTextView;
    this.expiredOrderDateTextView = expiredOrderDateTextView;
    this.idOrderTitleTextView = idOrderTitleTextView;
    this.networkCurrencyTextView = networkCurrencyTextView;
    this.orderStatusTextView = orderStatusTextView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the card root; attaching is done afterwards
    // by addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderBinding bind(@NonNull View rootView) {
    // Kept outside the label so its last value survives a break.
    int id;
    // Lookups run in declaration order; if both create_order_date_text_view and
    // order_status_text_view are absent, the exception names create_order_date_text_view because
    // it is checked first.
    missingId: {
      id = R.id.address_order_text_view;
      TextView addressOrderTextView = ViewBindings.findChildViewById(rootView, id);
      if (addressOrderTextView == null) {
        break missingId;
      }

      id = R.id.amount_order_text_view;
      TextView amountOrderTextView = ViewBindings.findChildViewById(rootView, id);
      if (amountOrderTextView == null) {
        break missingId;
      }

      id = R.id.amount_text_view;
      TextView amountTextView = ViewBindings.findChildViewById(rootView, id);
      if (amountTextView == null) {
        break missingId;
      }

      // The root is cast rather than looked up, and id is left unchanged; a root of the wrong type
      // throws ClassCastException here, after the first three lookups succeed.
      MaterialCardView container = (MaterialCardView) rootView;

      id = R.id.create_order_date_text_view;
      TextView createOrderDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (createOrderDateTextView == null) {
        break missingId;
      }

      id = R.id.expired_order_date_text_view;
      TextView expiredOrderDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (expiredOrderDateTextView == null) {
        break missingId;
      }

      id = R.id.id_order_title_text_view;
      TextView idOrderTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (idOrderTitleTextView == null) {
        break missingId;
      }

      id = R.id.network_currency_text_view;
      TextView networkCurrencyTextView = ViewBindings.findChildViewById(rootView, id);
      if (networkCurrencyTextView == null) {
        break missingId;
      }

      id = R.id.order_status_text_view;
      TextView orderStatusTextView = ViewBindings.findChildViewById(rootView, id);
      if (orderStatusTextView == null) {
        break missingId;
      }

      return new ItemOrderBinding((MaterialCardView) rootView, addressOrderTextView,
          amountOrderTextView, amountTextView, container, createOrderDateTextView,
          expiredOrderDateTextView, idOrderTitleTextView, networkCurrencyTextView,
          orderStatusTextView);
    }
    // getResourceName maps the stored ID to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
