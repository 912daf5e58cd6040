/*
 * Wraps the five views of fragment_bottom_properties_dialog under a ConstraintLayout root: a
 * RecyclerView, two SeekBars and two text views. Inflating through either overload and binding an
 * existing view both go through bind. bind resolves every view by id in declaration order and then
 * either builds the object or throws, naming the missing id.
 */
package com.nornefen.isec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.nornefen.isec.R;

public final class FragmentBottomPropertiesDialogBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView rvColors;

    @NonNull
    public final SeekBar sbOpacity;

    @NonNull
    public final SeekBar sbSize;

    @NonNull
    public final TextView txtBrushSize;

    @NonNull
    public final MaterialTextView txtOpacity;

    /**
     * Takes two SeekBars of the same type, so argument order matters: sbOpacity comes before
     * sbSize, and swapping them in a call would still compile but mix them up.
     */
    private FragmentBottomPropertiesDialogBinding(@NonNull ConstraintLayout rootView,
                                                  @NonNull RecyclerView rvColors,
                                                  @NonNull SeekBar sbOpacity, @NonNull SeekBar sbSize,
                                                  @NonNull TextView txtBrushSize,
                                                  @NonNull MaterialTextView txtOpacity) {
        this.rootView = rootView;
        this.rvColors = rvColors;
        this.sbOpacity = sbOpacity;
        this.sbSize = sbSize;
        this.txtBrushSize = txtBrushSize;
        this.txtOpacity = txtOpacity;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBottomPropertiesDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as calling the three-argument overload with a null parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBottomPropertiesDialogBinding inflate(@NonNull LayoutInflater inflater,
                                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that bind receives the inflated root rather than parent.
        View root = inflater.inflate(R.layout.fragment_bottom_properties_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBottomPropertiesDialogBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup leaves id at that view's resource id and breaks out. For example, if
        // sbSize is missing but rvColors and sbOpacity are found, id equals R.id.sbSize and the
        // message reports it.
        missingId: {
            id = R.id.rvColors;
            RecyclerView rvColors = ViewBindings.findChildViewById(rootView, id);
            if (rvColors == null) {
                break missingId;
            }

            id = R.id.sbOpacity;
            SeekBar sbOpacity = ViewBindings.findChildViewById(rootView, id);
            if (sbOpacity == null) {
                break missingId;
            }

            id = R.id.sbSize;
            SeekBar sbSize = ViewBindings.findChildViewById(rootView, id);
            if (sbSize == null) {
                break missingId;
            }

            id = R.id.txtBrushSize;
            TextView txtBrushSize = ViewBindings.findChildViewById(rootView, id);
            if (txtBrushSize == null) {
                break missingId;
            }

            id = R.id.txtOpacity;
            MaterialTextView txtOpacity = ViewBindings.findChildViewById(rootView, id);
            if (txtOpacity == null) {
                break missingId;
            }

            return new FragmentBottomPropertiesDialogBinding((ConstraintLayout) rootView, rvColors,
                    sbOpacity, sbSize, txtBrushSize, txtOpacity);
        }
        // getResourceName turns the numeric id into its readable package:id/name form for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
