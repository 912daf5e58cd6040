/*
 * Binds the fragment_dashboard layout by looking up twenty child views by ID, covering text,
 * images, buttons, cards and a Guideline, and storing them in final fields next to the
 * ConstraintLayout root. The inflate methods create the layout and always pass its top view to
 * bind. bind returns a binding only when every ID resolves, and otherwise throws with the resource
 * name of the first missing one. Holders of the binding share the one view tree reachable from
 * getRoot.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.nornefen.isec.R;

/**
 * The constructor is private, so bind is the only way to create an instance, and that guarantees
 * none of the public fields are null.
 */
public final class FragmentDashboardBinding implements ViewBinding {
    /**
     * The layout's top view, and the one bind casts to ConstraintLayout after all child lookups
     * pass.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Each public field holds the view found by bind under the matching ID, here
     * R.id.account_balance_text_view, and is never reassigned.
     */
    @NonNull
    public final TextView accountBalanceTextView;

    @NonNull
    public final TextView accountSubscribeEndTextView;

    @NonNull
    public final TextView accountSubscribeNameTextView;

    /**
     * The account and subscribe cards share the MaterialCardView type, so the order of
     * container_account and container_subscribe in bind decides which field gets which.
     */
    @NonNull
    public final MaterialCardView containerAccount;

    @NonNull
    public final MaterialCardView containerSubscribe;

    /**
     * Five MaterialButton fields follow (decrypt, encrypt, faq, info order, top up), bound to
     * their own IDs. Their shared type means a mix-up in argument order would not be caught when
     * compiling.
     */
    @NonNull
    public final MaterialButton decryptButton;

    @NonNull
    public final MaterialButton encryptButton;

    @NonNull
    public final MaterialButton faqButton;

    /**
     * A Guideline is a ConstraintLayout helper view, and it is still required here: a layout
     * without R.id.guideline makes bind throw even though nothing visible is missing.
     */
    @NonNull
    public final Guideline guideline;

    @NonNull
    public final ImageView imageArrow;

    @NonNull
    public final ImageView imageLogo;

    @NonNull
    public final MaterialButton infoOrderButton;

    /**
     * Each of the logo image fields is bound to its own logo_* ID, and all of them are ImageViews,
     * so their identity rests only on the lookup order in bind.
     */
    @NonNull
    public final ImageView logoAccountBalanceImageView;

    @NonNull
    public final ImageView logoAccountSubscribeEndImageView;

    @NonNull
    public final ImageView logoAccountSubscribeNameImageView;

    @NonNull
    public final ImageView logoProfileImageView;

    @NonNull
    public final TextView profileIdTextView;

    @NonNull
    public final TextView titleAccount;

    @NonNull
    public final TextView titleSubscribe;

    @NonNull
    public final MaterialButton topUpButton;

    /**
     * Parameters are assigned to the same-named fields one to one. The call in bind must keep this
     * exact order, because many neighbouring parameters share a type.
     */
    private FragmentDashboardBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView accountBalanceTextView, @NonNull TextView accountSubscribeEndTextView,
            @NonNull TextView accountSubscribeNameTextView,
            @NonNull MaterialCardView containerAccount,
            @NonNull MaterialCardView containerSubscribe, @NonNull MaterialButton decryptButton,
            @NonNull MaterialButton encryptButton, @NonNull MaterialButton faqButton,
            @NonNull Guideline guideline, @NonNull ImageView imageArrow,
            @NonNull ImageView imageLogo, @NonNull MaterialButton infoOrderButton,
            @NonNull ImageView logoAccountBalanceImageView,
            @NonNull ImageView logoAccountSubscribeEndImageView,
            @NonNull ImageView logoAccountSubscribeNameImageView,
            @NonNull ImageView logoProfileImageView, @NonNull TextView profileIdTextView,
            @NonNull TextView titleAccount, @NonNull TextView titleSubscribe,
            @NonNull MaterialButton topUpButton) {
        this.rootView = rootView;
        this.accountBalanceTextView = accountBalanceTextView;
        this.accountSubscribeEndTextView = accountSubscribeEndTextView;
        this.accountSubscribeNameTextView = accountSubscribeNameTextView;
        this.containerAccount = containerAccount;
        this.containerSubscribe = containerSubscribe;
        this.decryptButton = decryptButton;
        this.encryptButton = encryptButton;
        this.faqButton = faqButton;
        this.guideline = guideline;
        this.imageArrow = imageArrow;
        this.imageLogo = imageLogo;
        this.infoOrderButton = infoOrderButton;
        this.logoAccountBalanceImageView = logoAccountBalanceImageView;
        this.logoAccountSubscribeEndImageView = logoAccountSubscribeEndImageView;
        this.logoAccountSubscribeNameImageView = logoAccountSubscribeNameImageView;
        this.logoProfileImageView = logoProfileImageView;
        this.profileIdTextView = profileIdTextView;
        this.titleAccount = titleAccount;
        this.titleSubscribe = titleSubscribe;
        this.topUpButton = topUpButton;
    }

    /**
     * Returns the same root instance on every call.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent, so the XML root's layout_* attributes are not resolved against any
     * container and nothing is attached.
     */
    @NonNull
    public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Requires a non-null parent when attachToParent is true, because addView is called on it.
     */
    @NonNull
    public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is never delegated to LayoutInflater, because inflate would then return
        // parent rather than the layout root, and bind would search and cast the wrong view.
        View root = inflater.inflate(R.layout.fragment_dashboard, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Resolves the twenty IDs in a fixed order, from account_balance_text_view to top_up_button.
     * If, say, faq_button and image_logo are both missing, the loop stops at faq_button and the
     * message names only that one.
     */
    @NonNull
    public static FragmentDashboardBinding bind(@NonNull View rootView) {
        // Each lookup records its ID so that a missing view can be named in the exception below.
        int id;
        // Any failed lookup leaves this labelled block and goes to the throw below. Only full
        // success reaches the return.
        missingId:
        {
            id = R.id.account_balance_text_view;
            TextView accountBalanceTextView = ViewBindings.findChildViewById(rootView, id);
            if (accountBalanceTextView == null) {
                break missingId;
            }

            id = R.id.account_subscribe_end_text_view;
            TextView accountSubscribeEndTextView = ViewBindings.findChildViewById(rootView, id);
            if (accountSubscribeEndTextView == null) {
                break missingId;
            }

            id = R.id.account_subscribe_name_text_view;
            TextView accountSubscribeNameTextView = ViewBindings.findChildViewById(rootView, id);
            if (accountSubscribeNameTextView == null) {
                break missingId;
            }

            id = R.id.container_account;
            MaterialCardView containerAccount = ViewBindings.findChildViewById(rootView, id);
            if (containerAccount == null) {
                break missingId;
            }

            id = R.id.container_subscribe;
            MaterialCardView containerSubscribe = ViewBindings.findChildViewById(rootView, id);
            if (containerSubscribe == null) {
                break missingId;
            }

            id = R.id.decrypt_button;
            MaterialButton decryptButton = ViewBindings.findChildViewById(rootView, id);
            if (decryptButton == null) {
                break missingId;
            }

            id = R.id.encrypt_button;
            MaterialButton encryptButton = ViewBindings.findChildViewById(rootView, id);
            if (encryptButton == null) {
                break missingId;
            }

            id = R.id.faq_button;
            MaterialButton faqButton = ViewBindings.findChildViewById(rootView, id);
            if (faqButton == null) {
                break missingId;
            }

            id = R.id.guideline;
            Guideline guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.image_arrow;
            ImageView imageArrow = ViewBindings.findChildViewById(rootView, id);
            if (imageArrow == null) {
                break missingId;
            }

            id = R.id.image_logo;
            ImageView imageLogo = ViewBindings.findChildViewById(rootView, id);
            if (imageLogo == null) {
                break missingId;
            }

            id = R.id.info_order_button;
            MaterialButton infoOrderButton = ViewBindings.findChildViewById(rootView, id);
            if (infoOrderButton == null) {
                break missingId;
            }

            id = R.id.logo_account_balance_image_view;
            ImageView logoAccountBalanceImageView = ViewBindings.findChildViewById(rootView, id);
            if (logoAccountBalanceImageView == null) {
                break missingId;
            }

            id = R.id.logo_account_subscribe_end_image_view;
            ImageView logoAccountSubscribeEndImageView = ViewBindings.findChildViewById(rootView, id);
            if (logoAccountSubscribeEndImageView == null) {
                break missingId;
            }

            id = R.id.logo_account_subscribe_name_image_view;
            ImageView logoAccountSubscribeNameImageView = ViewBindings.findChildViewById(rootView, id);
            if (logoAccountSubscribeNameImageView == null) {
                break missingId;
            }

            id = R.id.logo_profile_image_view;
            ImageView logoProfileImageView = ViewBindings.findChildViewById(rootView, id);
            if (logoProfileImageView == null) {
                break missingId;
            }

            id = R.id.profile_id_text_view;
            TextView profileIdTextView = ViewBindings.findChildViewById(rootView, id);
            if (profileIdTextView == null) {
                break missingId;
            }

            id = R.id.title_account;
            TextView titleAccount = ViewBindings.findChildViewById(rootView, id);
            if (titleAccount == null) {
                break missingId;
            }

            id = R.id.title_subscribe;
            TextView titleSubscribe = ViewBindings.findChildViewById(rootView, id);
            if (titleSubscribe == null) {
                break missingId;
            }

            id = R.id.top_up_button;
            MaterialButton topUpButton = ViewBindings.findChildViewById(rootView, id);
            if (topUpButton == null) {
                break missingId;
            }

            // Runs only when every lookup succeeded, and it throws ClassCastException if the root
            // is not a ConstraintLayout.
            return new FragmentDashboardBinding((ConstraintLayout) rootView, accountBalanceTextView,
                    accountSubscribeEndTextView, accountSubscribeNameTextView, containerAccount,
                    containerSubscribe, decryptButton, encryptButton, faqButton, guideline, imageArrow,
                    imageLogo, infoOrderButton, logoAccountBalanceImageView, logoAccountSubscribeEndImageView,
                    logoAccountSubscribeNameImageView, logoProfileImageView, profileIdTextView, titleAccount,
                    titleSubscribe, topUpButton);
        }
        // getResourceName yields the package:id/entry form, for example
        // com.nornefen.isec:id/top_up_button, so the exception message pinpoints the view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
