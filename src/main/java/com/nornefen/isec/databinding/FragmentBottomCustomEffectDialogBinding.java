/*
 * Wraps the two views of the fragment_bottom_custom_effect_dialog layout, a SeekBar and a
 * MaterialTextView, under a ConstraintLayout root. Both inflate overloads end in bind, which finds
 * each view by id and fails with a NullPointerException naming the first one not found.
 */
package com.nornefen.isec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.nornefen.isec.R;

public final class FragmentBottomCustomEffectDialogBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final SeekBar sbRotate;

    @NonNull
    public final MaterialTextView txtRotation;

    private FragmentBottomCustomEffectDialogBinding(@NonNull ConstraintLayout rootView,
                                                    @NonNull SeekBar sbRotate,
                                                    @NonNull MaterialTextView txtRotation) {
        this.rootView = rootView;
        this.sbRotate = sbRotate;
        this.txtRotation = txtRotation;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBottomCustomEffectDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBottomCustomEffectDialogBinding inflate(@NonNull LayoutInflater inflater,
                                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached so the returned view is the layout root itself, then attaches it by
        // hand when asked; parent only supplies layout parameters.
        View root = inflater.inflate(R.layout.fragment_bottom_custom_effect_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBottomCustomEffectDialogBinding bind(@NonNull View rootView) {
        int id;
        // sbRotate is checked before txtRotation, so if both are absent the error names sbRotate.
        missingId: {
            id = R.id.sbRotate;
            SeekBar sbRotate = ViewBindings.findChildViewById(rootView, id);
            if (sbRotate == null) {
                break missingId;
            }

            id = R.id.txtRotation;
            MaterialTextView txtRotation = ViewBindings.findChildViewById(rootView, id);
            if (txtRotation == null) {
                break missingId;
            }

            // The cast requires the layout root to be a ConstraintLayout; any other root type
            // fails here with ClassCastException.
            return new FragmentBottomCustomEffectDialogBinding((ConstraintLayout) rootView,
                    sbRotate, txtRotation);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
