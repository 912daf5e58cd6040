/*
 * Holds typed references to the views of the fragment_create_order layout, so callers can use them
 * without looking each one up by ID. Both inflate methods create the layout and pass its top view
 * to bind. bind finds every required child by ID and builds the binding only if all of them exist.
 * If any is absent, it throws instead of returning a binding with gaps. After construction the
 * object only exposes fixed references, so every field points into the one view tree that getRoot
 * returns.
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

/**
 * Instances come only from bind, because the constructor is private, so every public field of an
 * existing binding is non-null and belongs to the same hierarchy.
 */
public final class FragmentCreateOrderBinding implements ViewBinding {
    /**
     * Top view of the inflated layout, returned by getRoot. bind casts the incoming view to
     * ConstraintLayout, so a layout whose top element is another type fails with
     * ClassCastException, and only after every child lookup has succeeded.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Like each public view field below, this is final and holds the view that bind found under
     * the root by the matching ID, here R.id.amount_payment_text_view.
     */
    @NonNull
    public final TextView amountPaymentTextView;

    @NonNull
    public final MaterialButton buttonOrderCreate;

    @NonNull
    public final CardView cardViewDetails;

    /**
     * The expired and timer cards are both MaterialCardView, bound to R.id.card_view_expired and
     * R.id.card_view_timer respectively, so only the ID order in bind keeps them apart.
     */
    @NonNull
    public final MaterialCardView cardViewExpired;

    @NonNull
    public final MaterialCardView cardViewTimer;

    @NonNull
    public final TextView commissionTextView;

    /**
     * The two containers are ConstraintLayouts nested inside the root, bound to
     * R.id.container_details and R.id.container_timer. They are separate objects from rootView
     * even though the type matches.
     */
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
    public final TextView maxCurrencyOrderTextView;

    @NonNull
    public final TextView minCurrencyOrderTextView;

    @NonNull
    public final TextView minPaymentTitleTextView;

    @NonNull
    public final TextView orderCommissionTextView;

    @NonNull
    public final TextView orderExpiredTextView;

    /**
     * Typed as CircularProgressIndicator and bound to R.id.progress_loading_image_view, so only
     * progress-indicator and View methods apply to it, not ImageView ones.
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
     * Parameters are assigned straight to fields, and their order must match the argument list in
     * bind. Many of them are TextViews, so swapping two of those still compiles but silently binds
     * each field to the wrong view.
     */
    private FragmentCreateOrderBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView amountPaymentTextView, @NonNull MaterialButton buttonOrderCreate,
            @NonNull CardView cardViewDetails, @NonNull MaterialCardView cardViewExpired,
            @NonNull MaterialCardView cardViewTimer, @NonNull TextView commissionTextView,
            @NonNull ConstraintLayout containerDetails, @NonNull ConstraintLayout containerTimer,
            @NonNull ImageView copyImageView, @NonNull TextView currencyNameTextView,
            @NonNull TextView detailsTitleTextView, @NonNull TextView idOrderTitleTextView,
            @NonNull TextView maxCurrencyOrderTextView, @NonNull TextView minCurrencyOrderTextView,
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
        this.maxCurrencyOrderTextView = maxCurrencyOrderTextView;
        this.minCurrencyOrderTextView = minCurrencyOrderTextView;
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

    /**
     * Returns the same ConstraintLayout on every call, which is the view a fragment would hand
     * back as its content.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment, so the layout_* attributes on the XML root are
     * not resolved against any container.
     */
    @NonNull
    public static FragmentCreateOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates into parent's layout params but never lets LayoutInflater attach, so the returned
     * view is always the layout root. With attachment LayoutInflater would return parent instead,
     * and bind would then cast and search the wrong view. A non-null parent is required when
     * attachToParent is true, since parent.addView is called on it.
     */
    @NonNull
    public static FragmentCreateOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_create_order, parent, false);
        if (attachToParent) {
            // Attachment happens here, before bind, so the binding's views are already in parent
            // when the caller receives them.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up the 25 required children in a fixed order and stops at the first one missing. For
     * example, if card_view_details is absent, id holds R.id.card_view_details when the block is
     * left, later IDs are never checked, and the exception names only that one.
     */
    @NonNull
    public static FragmentCreateOrderBinding bind(@NonNull View rootView) {
        // Each lookup records its ID so that a missing view can be named in the exception below.
        int id;
        // Every lookup failure breaks out of this labelled block and falls through to the throw.
        // The block's only normal way out is the return at its end.
        missingId:
        {
            id = R.id.amount_payment_text_view;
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

            // Reached only when all lookups returned non-null, and this is where rootView must
            // actually be a ConstraintLayout.
            return new FragmentCreateOrderBinding((ConstraintLayout) rootView, amountPaymentTextView,
                    buttonOrderCreate, cardViewDetails, cardViewExpired, cardViewTimer, commissionTextView,
                    containerDetails, containerTimer, copyImageView, currencyNameTextView, detailsTitleTextView,
                    idOrderTitleTextView, maxCurrencyOrderTextView, minCurrencyOrderTextView, minPaymentTitleTextView,
                    orderCommissionTextView, orderExpiredTextView, progressLoadingImageView, progressWaitTransaction,
                    qrAddressImageView, statusOrderTextView, timeLeftTextView, timerTextView, walletAddressTextView,
                    warningTitle);
        }
        // Turns the numeric ID into its full resource name, in the form package:id/entry, for
        // example com.nornefen.isec:id/warning_title.
        String missingId = rootView.getResources().getResourceName(id);
        // Reported as NullPointerException, so callers that catch it see the missing view's
        // resource name in the message rather than a later null dereference.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
