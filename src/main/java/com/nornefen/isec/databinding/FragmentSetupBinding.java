/*
 * Binds the setup layout's views to typed fields. inflate builds the view tree from the layout
 * resource and hands its root to bind. bind looks up each required child by id, then either builds
 * the binding or throws naming the first missing view. The root itself is exposed both through
 * getRoot and through the frameLayout field, which hold the same object. Callers may also skip
 * inflate and call bind on a tree they inflated themselves.
 */
package com.nornefen.isec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.button.MaterialButton;
import com.nornefen.isec.R;

import me.relex.circleindicator.CircleIndicator;

public final class FragmentSetupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardViewPager;

  @NonNull
  public final ConstraintLayout frameLayout;

  @NonNull
  public final CircleIndicator indicator;

  @NonNull
  public final MaterialButton nextButton;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Private, so bind is the only creator, and every field is non-null because bind checks each
   * lookup before calling this.
   */
  private FragmentSetupBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardViewPager, @NonNull ConstraintLayout frameLayout,
      @NonNull CircleIndicator indicator, @NonNull MaterialButton nextButton,
      @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.cardViewPager = cardViewPager;
    this.frameLayout = frameLayout;
    this.indicator = indicator;
    this.nextButton = nextButton;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSetupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so parent only supplies layout params; attaching happens
    // separately below, and attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_setup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSetupBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.card_view_pager;
      CardView cardViewPager = ViewBindings.findChildViewById(rootView, id);
      if (cardViewPager == null) {
        break missingId;
      }

      // The id lookups search only below the root, so the root's own view is reused here by cast.
      // A root of another type throws ClassCastException, but only after card_view_pager was
      // found.
      ConstraintLayout frameLayout = (ConstraintLayout) rootView;

      id = R.id.indicator;
      CircleIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.next_button;
      MaterialButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      return new FragmentSetupBinding((ConstraintLayout) rootView, cardViewPager, frameLayout,
          indicator, nextButton, viewpager);
    }
    // Reached only via break, so id is the first missing view in lookup order. For example, if
    // indicator and viewpager are both absent, the message ends with
    // com.nornefen.isec:id/indicator.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
