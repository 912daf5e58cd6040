/*
 * Binds the order-display layout's views to typed fields. inflate builds the view tree from the
 * layout resource and passes its root to bind. bind looks up 23 required children by id in the
 * order written, then either returns a binding holding all of them or throws naming the first one
 * absent. The binding keeps no state beyond these references, so each inflated tree needs its own
 * binding, read through its public fields.
 */
package com.nornefen.isec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.nornefen.isec.R;

public final class FragmentShowOrderBinding implements ViewBinding {
  /**
   * The root ConstraintLayout passed to bind; it is private and read only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Public final fields give callers direct access to each view; each is set once in the
   * constructor and never reassigned.
   */
  @NonNull
  public final TextView amountPaymentTextView;

  @NonNull
  public final MaterialButton buttonOrderCreate;

  @NonNull
  public final CardView cardViewDetails;

  /**
   * Typed as MaterialCardView, unlike cardViewDetails, which is a plain CardView. The layout's
   * view for each id must be of the declared class, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final MaterialCardView cardViewExpired;

  @NonNull
  public final MaterialCardView cardViewTimer;

  @NonNull
  public final TextView commissionTextView;

  @NonNull
  public final ConstraintLayout containerDetails;

  @NonNull
  public final ConstraintLayout containerTimer;

  @NonNull
  public final ImageView copyImageView;

  @NonNull
  public final TextView currencyNameTextView;

  @NonNull
  public final TextView detailsTitleTextView;

  @NonNull
  public final TextView idOrderTitleTextView;

  @NonNull
  public final TextView minPaymentTitleTextView;

  @NonNull
  public final TextView orderCommissionTextView;

  @NonNull
  public final TextView orderExpiredTextView;

  /**
   * Holds a CircularProgressIndicator, as does progressWaitTransaction; any change of view class
   * in the layout must be mirrored here, in the constructor and in bind.
   */
  @NonNull
  public final CircularProgressIndicator progressLoadingImageView;

  @NonNull
  public final CircularProgressIndicator progressWaitTransaction;

  @NonNull
  public final ImageView qrAddressImageView;

  @NonNull
  public final TextView statusOrderTextView;

  @NonNull
  public final TextView timeLeftTextView;

  @NonNull
  public final TextView timerTextView;

  @NonNull
  public final TextView walletAddressTextView;

  @NonNull
  public final TextView warningTitle;

  /**
   * Private and reached only from bind after every lookup succeeded, so no field of a built
   * binding is null. Argument order must match this list exactly: many parameters share the
   * TextView type, so a swap would pass type checks and wire the wrong view.
   */
  private FragmentShowOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView amountPaymentTextView, @NonNull MaterialButton buttonOrderCreate,
      @NonNull CardView cardViewDetails, @NonNull MaterialCardView cardViewExpired,
      @NonNull MaterialCardView cardViewTimer, @NonNull TextView commissionTextView,
      @NonNull ConstraintLayout containerDetails, @NonNull ConstraintLayout containerTimer,
      @NonNull ImageView copyImageView, @NonNull TextView currencyNameTextView,
      @NonNull TextView detailsTitleTextView, @NonNull TextView idOrderTitleTextView,
      @NonNull TextView minPaymentTitleTextView, @NonNull TextView orderCommissionTextView,
      @NonNull TextView orderExpiredTextView,
      @NonNull CircularProgressIndicator progressLoadingImageView,
      @NonNull CircularProgressIndicator progressWaitTransaction,
      @NonNull ImageView qrAddressImageView, @NonNull TextView statusOrderTextView,
      @NonNull TextView timeLeftTextView, @NonNull TextView timerTextView,
      @NonNull TextView walletAddressTextView, @NonNull TextView warningTitle) {
    this.rootView = rootView;
    this.amountPaymentTextView = amountPaymentTextView;
    this.buttonOrderCreate = buttonOrderCreate;
    this.cardViewDetails = cardViewDetails;
    this.cardViewExpired = cardViewExpired;
    this.cardViewTimer = cardViewTimer;
    this.commissionTextView = commissionTextView;
    this.containerDetails = containerDetails;
    this.containerTimer = containerTimer;
    this.copyImageView = copyImageView;
    this.currencyNameTextView = currencyNameTextView;
    this.detailsTitleTextView = detailsTitleTextView;
    this.idOrderTitleTextView = idOrderTitleTextView;
    this.minPaymentTitleTextView = minPaymentTitleTextView;
    this.orderCommissionTextView = orderCommissionTextView;
    this.orderExpiredTextView = orderExpiredTextView;
    this.progressLoadingImageView = progressLoadingImageView;
    this.progressWaitTransaction = progressWaitTransaction;
    this.qrAddressImageView = qrAddressImageView;
    this.statusOrderTextView = statusOrderTextView;
    this.timeLeftTextView = timeLeftTextView;
    this.timerTextView = timerTextView;
    this.walletAddressTextView = walletAddressTextView;
    this.warningTitle = warningTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns ConstraintLayout rather than View, a covariant override of ViewBinding.getRoot that
    // spares callers a cast.
    return rootView;
  }

  @NonNull
  public static FragmentShowOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container until it is
    // added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShowOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true. Passing parent still lets the
    // inflater build layout params for the root, and the explicit addView then attaches it, which
    // throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.fragment_show_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShowOrderBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Each lookup either falls through to the next or breaks out of this labeled block; reaching
    // the return means all 23 views were found.
    missingId: {
      id = R.id.amount_payment_text_view;
      // findChildViewById is generic, so its result is checked against TextView at this
      // assignment. A view of another class under this id throws ClassCastException rather than
      // yielding null.
      TextView amountPaymentTextView = ViewBindings.findChildViewById(rootView, id);
      if (amountPaymentTextView == null) {
        break missingId;
      }

      id = R.id.button_order_create;
      MaterialButton buttonOrderCreate = ViewBindings.findChildViewById(rootView, id);
      if (buttonOrderCreate == null) {
        break missingId;
      }

      id = R.id.card_view_details;
      CardView cardViewDetails = ViewBindings.findChildViewById(rootView, id);
      if (cardViewDetails == null) {
        break missingId;
      }

      id = R.id.card_view_expired;
      MaterialCardView cardViewExpired = ViewBindings.findChildViewById(rootView, id);
      if (cardViewExpired == null) {
        break missingId;
      }

      id = R.id.card_view_timer;
      MaterialCardView cardViewTimer = ViewBindings.findChildViewById(rootView, id);
      if (cardViewTimer == null) {
        break missingId;
      }

      id = R.id.commission_text_view;
      TextView commissionTextView = ViewBindings.findChildViewById(rootView, id);
      if (commissionTextView == null) {
        break missingId;
      }

      id = R.id.container_details;
      // A nested ConstraintLayout found by id, separate from the root ConstraintLayout returned by
      // getRoot.
      ConstraintLayout containerDetails = ViewBindings.findChildViewById(rootView, id);
      if (containerDetails == null) {
        break missingId;
      }

      id = R.id.container_timer;
      ConstraintLayout containerTimer = ViewBindings.findChildViewById(rootView, id);
      if (containerTimer == null) {
        break missingId;
      }

      id = R.id.copy_image_view;
      ImageView copyImageView = ViewBindings.findChildViewById(rootView, id);
      if (copyImageView == null) {
        break missingId;
      }

      id = R.id.currency_name_text_view;
      TextView currencyNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (currencyNameTextView == null) {
        break missingId;
      }

      id = R.id.details_title_text_view;
      TextView detailsTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (detailsTitleTextView == null) {
        break missingId;
      }

      id = R.id.id_order_title_text_view;
      TextView idOrderTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (idOrderTitleTextView == null) {
        break missingId;
      }

      id = R.id.min_payment_title_text_view;
      TextView minPaymentTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (minPaymentTitleTextView == null) {
        break missingId;
      }

      id = R.id.order_commission_text_view;
      TextView orderCommissionTextView = ViewBindings.findChildViewById(rootView, id);
      if (orderCommissionTextView == null) {
        break missingId;
      }

      id = R.id.order_expired_text_view;
      TextView orderExpiredTextView = ViewBindings.findChildViewById(rootView, id);
      if (orderExpiredTextView == null) {
        break missingId;
      }

      id = R.id.progress_loading_image_view;
      CircularProgressIndicator progressLoadingImageView = ViewBindings.findChildViewById(rootView, id);
      if (progressLoadingImageView == null) {
        break missingId;
      }

      id = R.id.progress_wait_transaction;
      CircularProgressIndicator progressWaitTransaction = ViewBindings.findChildViewById(rootView, id);
      if (progressWaitTransaction == null) {
        break missingId;
      }

      id = R.id.qr_address_image_view;
      ImageView qrAddressImageView = ViewBindings.findChildViewById(rootView, id);
      if (qrAddressImageView == null) {
        break missingId;
      }

      id = R.id.status_order_text_view;
      TextView statusOrderTextView = ViewBindings.findChildViewById(rootView, id);
      if (statusOrderTextView == null) {
        break missingId;
      }

      id = R.id.time_left_text_view;
      TextView timeLeftTextView = ViewBindings.findChildViewById(rootView, id);
      if (timeLeftTextView == null) {
        break missingId;
      }

      id = R.id.timer_text_view;
      TextView timerTextView = ViewBindings.findChildViewById(rootView, id);
      if (timerTextView == null) {
        break missingId;
      }

      id = R.id.wallet_address_text_view;
      TextView walletAddressTextView = ViewBindings.findChildViewById(rootView, id);
      if (walletAddressTextView == null) {
        break missingId;
      }

      id = R.id.warning_title;
      TextView warningTitle = ViewBindings.findChildViewById(rootView, id);
      if (warningTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout. It runs only after every child
      // lookup succeeded, so a missing child is reported before a wrong root type.
      return new FragmentShowOrderBinding((ConstraintLayout) rootView, amountPaymentTextView,
          buttonOrderCreate, cardViewDetails, cardViewExpired, cardViewTimer, commissionTextView,
          containerDetails, containerTimer, copyImageView, currencyNameTextView, detailsTitleTextView,
          idOrderTitleTextView, minPaymentTitleTextView, orderCommissionTextView, orderExpiredTextView,
          progressLoadingImageView, progressWaitTransaction, qrAddressImageView, statusOrderTextView,
          timeLeftTextView, timerTextView, walletAddressTextView, warningTitle);
    }
    // id still holds the lookup that failed. For example, if both timer_text_view and
    // warning_title are absent, lookups stop at timer_text_view, and its resource name in
    // package:type/entry form follows the message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
