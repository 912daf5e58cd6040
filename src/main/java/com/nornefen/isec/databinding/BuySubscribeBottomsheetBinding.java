/*
 * Inflates the buy_subscribe_bottomsheet layout and binds eight of its children to final fields:
 * two buttons, a card view, a logo image and four text views. inflate creates the view tree and
 * passes its root to bind. bind resolves every child by id beneath that root and then calls the
 * private constructor, so the binding either holds all eight views or is not created at all. The
 * fields are set once, so they keep pointing at the tree this binding was built from.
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
import com.nornefen.isec.R;

public final class BuySubscribeBottomsheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView amountTextView;

  @NonNull
  public final MaterialButton buttonBuy;

  @NonNull
  public final MaterialButton buttonCancel;

  @NonNull
  public final TextView headerSourceTextView;

  @NonNull
  public final ImageView imageLogo;

  @NonNull
  public final TextView nameSubscribeTextView;

  @NonNull
  public final TextView priceTitleTextView;

  @NonNull
  public final MaterialCardView subscribeCardView;

  private BuySubscribeBottomsheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView amountTextView, @NonNull MaterialButton buttonBuy,
      @NonNull MaterialButton buttonCancel, @NonNull TextView headerSourceTextView,
      @NonNull ImageView imageLogo, @NonNull TextView nameSubscribeTextView,
      @NonNull TextView priceTitleTextView, @NonNull MaterialCardView subscribeCardView) {
    this.rootView = rootView;
    this.amountTextView = amountTextView;
    this.buttonBuy = buttonBuy;
    this.buttonCancel = buttonCancel;
    this.headerSourceTextView = headerSourceTextView;
    this.imageLogo = imageLogo;
    this.nameSubscribeTextView = nameSubscribeTextView;
    this.priceTitleTextView = priceTitleTextView;
    this.subscribeCardView = subscribeCardView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BuySubscribeBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no container. The root stays detached, and it gets layout
    // parameters only when the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuySubscribeBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that the view returned is the layout root, not the
    // parent. A requested attachment is then done by hand, before the bind step.
    View root = inflater.inflate(R.layout.buy_subscribe_bottomsheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuySubscribeBottomsheetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each child is checked right after its lookup, and the id variable is updated before every
    // search. After a break it therefore names exactly the child that was not found; later
    // children are never searched.
    missingId: {
      id = R.id.amount_text_view;
      TextView amountTextView = ViewBindings.findChildViewById(rootView, id);
      if (amountTextView == null) {
        break missingId;
      }

      id = R.id.button_buy;
      MaterialButton buttonBuy = ViewBindings.findChildViewById(rootView, id);
      if (buttonBuy == null) {
        break missingId;
      }

      id = R.id.button_cancel;
      MaterialButton buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.header_source_text_view;
      TextView headerSourceTextView = ViewBindings.findChildViewById(rootView, id);
      if (headerSourceTextView == null) {
        break missingId;
      }

      id = R.id.image_logo;
      ImageView imageLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageLogo == null) {
        break missingId;
      }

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

      id = R.id.subscribe_card_view;
      MaterialCardView subscribeCardView = ViewBindings.findChildViewById(rootView, id);
      if (subscribeCardView == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. The root is cast to ConstraintLayout, so a
      // layout with a different root type throws ClassCastException here.
      return new BuySubscribeBottomsheetBinding((ConstraintLayout) rootView, amountTextView,
          buttonBuy, buttonCancel, headerSourceTextView, imageLogo, nameSubscribeTextView,
          priceTitleTextView, subscribeCardView);
    }
    // Example: if button_buy and image_logo are both absent, the block stops at button_buy, the
    // second check. The message names only button_buy.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
