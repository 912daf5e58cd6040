/*
 * Binds the views of the fragment_subscription layout, whose root is a SwipeRefreshLayout, to
 * typed final fields so callers reach them without repeated lookups. Either inflate overload
 * builds the view tree and hands its root to bind. bind finds each required child by ID, stops at
 * the first one not found and throws with that ID's resource name; otherwise it builds the
 * instance through the private constructor. The instance holds only view references, and the root
 * it returns is the same object as swipeRefresh.
 */
package com.nornefen.isec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.nornefen.isec.R;

/**
 * Instances come only from inflate or bind, because the constructor is private; every public field
 * is final and is set once there.
 */
public final class FragmentSubscriptionBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final TextView accountBalanceTextView;

  @NonNull
  public final MaterialButton buttonLogout;

  @NonNull
  public final MaterialCardView containerAccount;

  @NonNull
  public final MaterialButton infoOrderButton;

  @NonNull
  public final ImageView logoAccountBalanceImageView;

  @NonNull
  public final ImageView logoProfileImageView;

  @NonNull
  public final TextView profileIdTextView;

  @NonNull
  public final ProgressBar progressLoad;

  @NonNull
  public final RecyclerView subscriptionRecycler;

  /**
   * Not found by ID: it is the root view itself, taken by a cast in bind.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView titleAccount;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final MaterialButton topUpButton;

  private FragmentSubscriptionBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull TextView accountBalanceTextView, @NonNull MaterialButton buttonLogout,
      @NonNull MaterialCardView containerAccount, @NonNull MaterialButton infoOrderButton,
      @NonNull ImageView logoAccountBalanceImageView, @NonNull ImageView logoProfileImageView,
      @NonNull TextView profileIdTextView, @NonNull ProgressBar progressLoad,
      @NonNull RecyclerView subscriptionRecycler, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TextView titleAccount, @NonNull TextView titleText,
      @NonNull MaterialButton topUpButton) {
    this.rootView = rootView;
    this.accountBalanceTextView = accountBalanceTextView;
    this.buttonLogout = buttonLogout;
    this.containerAccount = containerAccount;
    this.infoOrderButton = infoOrderButton;
    this.logoAccountBalanceImageView = logoAccountBalanceImageView;
    this.logoProfileImageView = logoProfileImageView;
    this.profileIdTextView = profileIdTextView;
    this.progressLoad = progressLoad;
    this.subscriptionRecycler = subscriptionRecycler;
    this.swipeRefresh = swipeRefresh;
    this.titleAccount = titleAccount;
    this.titleText = titleText;
    this.topUpButton = topUpButton;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a
    // container until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attachment is asked for, so the layout root comes
    // back rather than the parent, while the parent still supplies layout params. Adding the view
    // by hand afterwards keeps the return value the layout root. When attachToParent is true the
    // parent must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubscriptionBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID of the
    // lookup that failed.
    int id;
    // Each lookup sets id first and breaks out of this block on a null result; only a run where
    // every lookup succeeds reaches the return inside it. The order sets which missing view is
    // reported: if both title views were absent, the message names title_account because it is
    // checked first.
    missingId: {
      id = R.id.account_balance_text_view;
      TextView accountBalanceTextView = ViewBindings.findChildViewById(rootView, id);
      if (accountBalanceTextView == null) {
        break missingId;
      }

      id = R.id.button_logout;
      MaterialButton buttonLogout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLogout == null) {
        break missingId;
      }

      id = R.id.container_account;
      MaterialCardView containerAccount = ViewBindings.findChildViewById(rootView, id);
      if (containerAccount == null) {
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

      id = R.id.progress_load;
      ProgressBar progressLoad = ViewBindings.findChildViewById(rootView, id);
      if (progressLoad == null) {
        break missingId;
      }

      id = R.id.subscription_recycler;
      RecyclerView subscriptionRecycler = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionRecycler == null) {
        break missingId;
      }

      // swipeRefresh needs no lookup because it is the root; this cast throws ClassCastException
      // if bind receives a view of another type, and it sets no id.
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

      id = R.id.title_account;
      TextView titleAccount = ViewBindings.findChildViewById(rootView, id);
      if (titleAccount == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.top_up_button;
      MaterialButton topUpButton = ViewBindings.findChildViewById(rootView, id);
      if (topUpButton == null) {
        break missingId;
      }

      return new FragmentSubscriptionBinding((SwipeRefreshLayout) rootView, accountBalanceTextView,
          buttonLogout, containerAccount, infoOrderButton, logoAccountBalanceImageView,
          logoProfileImageView, profileIdTextView, progressLoad, subscriptionRecycler, swipeRefresh,
          titleAccount, titleText, topUpButton);
    }
    // Reached only through a break; getResourceName turns the numeric ID into the resource's full
    // name, so the message shows a readable name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks a required view fails here at bind time, not later when a field is first
    // used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
