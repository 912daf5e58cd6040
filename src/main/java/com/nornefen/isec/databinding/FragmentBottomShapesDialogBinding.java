/*
 * Wraps the twelve views of fragment_bottom_shapes_dialog under a ConstraintLayout root: five
 * MaterialRadioButtons, a RadioGroup, a RecyclerView, two SeekBars and three text views. Callers
 * reach it through inflate, which inflates the layout detached and optionally attaches it, or
 * through bind for an existing root. bind looks up every view by id in a fixed order and builds
 * the object only when all twelve are present; otherwise it throws a NullPointerException naming
 * the first missing id. Once built, all fields are final and non-null, so callers need no null
 * checks.
 */
package com.nornefen.isec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textview.MaterialTextView;
import com.nornefen.isec.R;

/**
 * Implements ViewBinding, so code that only knows the interface can still get the root through
 * getRoot.
 */
public final class FragmentBottomShapesDialogBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The five radio-button fields and shapeRadioGroup are bound separately: each button is looked
     * up by its own id from the root, independent of shapeRadioGroup.
     */
    @NonNull
    public final MaterialRadioButton arrowRadioButton;

    @NonNull
    public final MaterialRadioButton brushRadioButton;

    @NonNull
    public final MaterialRadioButton lineRadioButton;

    @NonNull
    public final MaterialRadioButton ovalRadioButton;

    @NonNull
    public final MaterialRadioButton rectRadioButton;

    @NonNull
    public final RecyclerView shapeColors;

    @NonNull
    public final SeekBar shapeOpacity;

    @NonNull
    public final RadioGroup shapeRadioGroup;

    @NonNull
    public final SeekBar shapeSize;

    @NonNull
    public final TextView shapeType;

    @NonNull
    public final MaterialTextView txtOpacity;

    @NonNull
    public final MaterialTextView txtShapeSize;

    /**
     * Five MaterialRadioButton and two SeekBar parameters share types, so the compiler cannot
     * catch a swapped argument; bind passes them in the same order as the fields.
     */
    private FragmentBottomShapesDialogBinding(@NonNull ConstraintLayout rootView,
                                              @NonNull MaterialRadioButton arrowRadioButton,
                                              @NonNull MaterialRadioButton brushRadioButton,
                                              @NonNull MaterialRadioButton lineRadioButton,
                                              @NonNull MaterialRadioButton ovalRadioButton,
                                              @NonNull MaterialRadioButton rectRadioButton,
                                              @NonNull RecyclerView shapeColors,
                                              @NonNull SeekBar shapeOpacity,
                                              @NonNull RadioGroup shapeRadioGroup,
                                              @NonNull SeekBar shapeSize, @NonNull TextView shapeType,
                                              @NonNull MaterialTextView txtOpacity,
                                              @NonNull MaterialTextView txtShapeSize) {
        this.rootView = rootView;
        this.arrowRadioButton = arrowRadioButton;
        this.brushRadioButton = brushRadioButton;
        this.lineRadioButton = lineRadioButton;
        this.ovalRadioButton = ovalRadioButton;
        this.rectRadioButton = rectRadioButton;
        this.shapeColors = shapeColors;
        this.shapeOpacity = shapeOpacity;
        this.shapeRadioGroup = shapeRadioGroup;
        this.shapeSize = shapeSize;
        this.shapeType = shapeType;
        this.txtOpacity = txtOpacity;
        this.txtShapeSize = txtShapeSize;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Overload with no parent, so the root gets no layout parameters from a container and stays
     * detached.
     */
    @NonNull
    public static FragmentBottomShapesDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBottomShapesDialogBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false keeps the return value as the inflated root,
        // which bind requires; attaching is handled below.
        View root = inflater.inflate(R.layout.fragment_bottom_shapes_dialog, parent, false);
        if (attachToParent) {
            // Only reached when attachToParent is true, which requires a non-null parent because
            // addView is called on it.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBottomShapesDialogBinding bind(@NonNull View rootView) {
        // id is assigned before each lookup, so after a break it holds the id that failed.
        int id;
        // Lookups run arrow, brush, line, oval and rect, then the rest. If both lineRadioButton
        // and txtShapeSize are missing, the break happens at lineRadioButton and only that id is
        // reported.
        missingId: {
            id = R.id.arrowRadioButton;
            MaterialRadioButton arrowRadioButton = ViewBindings.findChildViewById(rootView, id);
            if (arrowRadioButton == null) {
                break missingId;
            }

            id = R.id.brushRadioButton;
            MaterialRadioButton brushRadioButton = ViewBindings.findChildViewById(rootView, id);
            if (brushRadioButton == null) {
                break missingId;
            }

            id = R.id.lineRadioButton;
            MaterialRadioButton lineRadioButton = ViewBindings.findChildViewById(rootView, id);
            if (lineRadioButton == null) {
                break missingId;
            }

            id = R.id.ovalRadioButton;
            MaterialRadioButton ovalRadioButton = ViewBindings.findChildViewById(rootView, id);
            if (ovalRadioButton == null) {
                break missingId;
            }

            id = R.id.rectRadioButton;
            MaterialRadioButton rectRadioButton = ViewBindings.findChildViewById(rootView, id);
            if (rectRadioButton == null) {
                break missingId;
            }

            id = R.id.shapeColors;
            RecyclerView shapeColors = ViewBindings.findChildViewById(rootView, id);
            if (shapeColors == null) {
                break missingId;
            }

            id = R.id.shapeOpacity;
            SeekBar shapeOpacity = ViewBindings.findChildViewById(rootView, id);
            if (shapeOpacity == null) {
                break missingId;
            }

            id = R.id.shapeRadioGroup;
            RadioGroup shapeRadioGroup = ViewBindings.findChildViewById(rootView, id);
            if (shapeRadioGroup == null) {
                break missingId;
            }

            id = R.id.shapeSize;
            SeekBar shapeSize = ViewBindings.findChildViewById(rootView, id);
            if (shapeSize == null) {
                break missingId;
            }

            id = R.id.shapeType;
            TextView shapeType = ViewBindings.findChildViewById(rootView, id);
            if (shapeType == null) {
                break missingId;
            }

            id = R.id.txtOpacity;
            MaterialTextView txtOpacity = ViewBindings.findChildViewById(rootView, id);
            if (txtOpacity == null) {
                break missingId;
            }

            id = R.id.txtShapeSize;
            MaterialTextView txtShapeSize = ViewBindings.findChildViewById(rootView, id);
            if (txtShapeSize == null) {
                break missingId;
            }

            // Reaching this line means all twelve lookups returned non-null; the cast then
            // requires the root to be a ConstraintLayout.
            return new FragmentBottomShapesDialogBinding((ConstraintLayout) rootView,
                    arrowRadioButton, brushRadioButton, lineRadioButton, ovalRadioButton,
                    rectRadioButton, shapeColors, shapeOpacity, shapeRadioGroup, shapeSize, shapeType,
                    txtOpacity, txtShapeSize);
        }
        // Builds the readable resource name of the failed id, in package:id/name form, for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
