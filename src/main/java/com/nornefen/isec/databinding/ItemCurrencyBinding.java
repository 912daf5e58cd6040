/*
 * Binds the item_currency layout, a MaterialCardView root with text views for name, network,
 * commission and order limits plus a wallet image, to typed fields. Either inflate overload
 * inflates the layout and calls bind. bind checks each required child in declaration order and
 * throws, naming the first ID not found; otherwise it returns a binding that holds the views. The
 * container field and getRoot refer to the same card, since both come from the root that was
 * passed in.
 */
package com.nornefen.isec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.nornefen.isec.R;

/**
 * The constructor is private, so instances come only from inflate or bind, after every view has
 * been found.
 */
public final class ItemCurrencyBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView commissionTextView;

  /**
   * Same object as rootView: bind takes it by casting the root rather than by an ID lookup.
   */
  @NonNull
  public final MaterialCardView container;

  @NonNull
  public final ImageView imageWallet;

  @NonNull
  public final TextView maxCurrencyOrderTextView;

  @NonNull
  public final TextView minCurrencyOrderTextView;

  @NonNull
  public final TextView nameCurrencyTextView;

  @NonNull
  public final TextView networkCurrencyTextView;

  private ItemCurrencyBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView commissionTextView, @NonNull MaterialCardView container,
      @NonNull ImageView imageWallet, @NonNull TextView maxCurrencyOrderTextView,
      @NonNull TextView minCurrencyOrderTextView, @NonNull TextView nameCurrencyTextView,
      @NonNull TextView networkCurrencyTextView) {
    this.rootView = rootView;
    this.commissionTextView = commissionTextView;
    this.container = container;
    this.imageWallet = imageWallet;
    this.maxCurrencyOrderTextView = maxCurrencyOrderTextView;
    this.minCurrencyOrderTextView = minCurrencyOrderTextView;
    this.nameCurrencyTextView = nameCurrencyTextView;
    this.networkCurrencyTextView = networkCurrencyTextView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCurrencyBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached tree with no parent layout params and leaves placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCurrencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets layout params come from the parent while the card
    // root, not the parent, is returned; when attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_currency, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCurrencyBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup stores its ID in id before searching, so a break out of this label leaves the
    // failing ID there for the error.
    missingId: {
      id = R.id.commission_text_view;
      TextView commissionTextView = ViewBindings.findChildViewById(rootView, id);
      if (commissionTextView == null) {
        break missingId;
      }

      // The cast comes after the first lookup, so a root of another type fails with
      // ClassCastException once commission_text_view has been found, before the later IDs are
      // checked.
      MaterialCardView container = (MaterialCardView) rootView;

      id = R.id.image_wallet;
      ImageView imageWallet = ViewBindings.findChildViewById(rootView, id);
      if (imageWallet == null) {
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

      id = R.id.name_currency_text_view;
      TextView nameCurrencyTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameCurrencyTextView == null) {
        break missingId;
      }

      id = R.id.network_currency_text_view;
      TextView networkCurrencyTextView = ViewBindings.findChildViewById(rootView, id);
      if (networkCurrencyTextView == null) {
        break missingId;
      }

      return new ItemCurrencyBinding((MaterialCardView) rootView, commissionTextView, container,
          imageWallet, maxCurrencyOrderTextView, minCurrencyOrderTextView, nameCurrencyTextView,
          networkCurrencyTextView);
    }
    // Only reached through a break; the resource name makes the error readable instead of showing
    // a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
