/*
 * Binds the item_subscription layout, a MaterialCardView root with three text views, to typed
 * fields. inflate builds the tree and passes it to bind. bind finds the amount, name and price
 * views by ID in that order and throws, naming the first absent one; otherwise it returns a
 * binding whose container field is the root card.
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

public final class ItemSubscriptionBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView amountTextView;

  /**
   * Same object as rootView, set by a cast in bind.
   */
  @NonNull
  public final MaterialCardView container;

  @NonNull
  public final TextView nameSubscribeTextView;

  @NonNull
  public final TextView priceTitleTextView;

  private ItemSubscriptionBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView amountTextView, @NonNull MaterialCardView container,
      @NonNull TextView nameSubscribeTextView, @NonNull TextView priceTitleTextView) {
    this.rootView = rootView;
    this.amountTextView = amountTextView;
    this.container = container;
    this.nameSubscribeTextView = nameSubscribeTextView;
    this.priceTitleTextView = priceTitleTextView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the card the parent's layout params but returns the
    // card itself; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubscriptionBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out keeps the failing ID in id; the cast of the root between lookups sets no ID, so
    // the root can never be the view reported.
    missingId: {
      id = R.id.amount_text_view;
      TextView amountTextView = ViewBindings.findChildViewById(rootView, id);
      if (amountTextView == null) {
        break missingId;
      }

      MaterialCardView container = (MaterialCardView) rootView;

      id = R.id.name_subscribe_text_view;
      TextView nameSubscribeTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameSubscribeTextView == null) {
        break missingId;
      }

      id = R.id.price_title_text_view;
      TextView priceTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (priceTitleTextView == null) {
        break missingId;
      }

      return new ItemSubscriptionBinding((MaterialCardView) rootView, amountTextView, container,
          nameSubscribeTextView, priceTitleTextView);
    }
    // Only reached by a break, so id here is always the last ID looked up and not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
