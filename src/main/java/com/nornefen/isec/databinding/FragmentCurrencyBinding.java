/*
 * Binds the fragment_currency layout: inflation produces the root view, and bind then looks up a
 * RecyclerView, a ProgressBar and a TextView by ID. All three must be present, and the first one
 * missing aborts binding with an exception that names its resource. The resulting object is
 * immutable and only exposes these views and the ConstraintLayout root.
 */
package com.nornefen.isec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nornefen.isec.R;

public final class FragmentCurrencyBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView currencyRecycler;

    @NonNull
    public final ProgressBar progressLoad;

    @NonNull
    public final TextView titleText;

    /**
     * Private, so only bind creates instances, and it passes views in the same order as the
     * parameters.
     */
    private FragmentCurrencyBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView currencyRecycler, @NonNull ProgressBar progressLoad,
            @NonNull TextView titleText) {
        this.rootView = rootView;
        this.currencyRecycler = currencyRecycler;
        this.progressLoad = progressLoad;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCurrencyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCurrencyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is always false here, so the view handed to bind is the layout root and
        // not parent, and any attaching is done separately just below.
        View root = inflater.inflate(R.layout.fragment_currency, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks currency_recycler, then progress_load, then title_text. For example, if both of the
     * last two are missing, the message names only progress_load.
     */
    @NonNull
    public static FragmentCurrencyBinding bind(@NonNull View rootView) {
        // Each lookup records its ID so that a missing view can be named in the exception below.
        int id;
        missingId:
        {
            id = R.id.currency_recycler;
            RecyclerView currencyRecycler = ViewBindings.findChildViewById(rootView, id);
            if (currencyRecycler == null) {
                break missingId;
            }

            id = R.id.progress_load;
            ProgressBar progressLoad = ViewBindings.findChildViewById(rootView, id);
            if (progressLoad == null) {
                break missingId;
            }

            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // Reached only after all three lookups succeed, and it fails with ClassCastException
            // if rootView is not a ConstraintLayout.
            return new FragmentCurrencyBinding((ConstraintLayout) rootView, currencyRecycler,
                    progressLoad, titleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
