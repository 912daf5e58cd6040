/*
 * Wraps the four views of fragment_bottom_sticker_emoji_dialog, whose root is a LinearLayout
 * rather than a ConstraintLayout. inflate creates the layout and passes it to bind, which finds
 * lineView, rvEmoji, txtClose and txtDone by id. It throws a NullPointerException naming the first
 * one it cannot find.
 */
package com.nornefen.isec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.nornefen.isec.R;

public final class FragmentBottomStickerEmojiDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as plain View, so callers get no subclass methods without their own cast.
     */
    @NonNull
    public final View lineView;

    @NonNull
    public final RecyclerView rvEmoji;

    @NonNull
    public final MaterialTextView txtClose;

    @NonNull
    public final MaterialTextView txtDone;

    private FragmentBottomStickerEmojiDialogBinding(@NonNull LinearLayout rootView,
                                                    @NonNull View lineView,
                                                    @NonNull RecyclerView rvEmoji,
                                                    @NonNull MaterialTextView txtClose,
                                                    @NonNull MaterialTextView txtDone) {
        this.rootView = rootView;
        this.lineView = lineView;
        this.rvEmoji = rvEmoji;
        this.txtClose = txtClose;
        this.txtDone = txtDone;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBottomStickerEmojiDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBottomStickerEmojiDialogBinding inflate(@NonNull LayoutInflater inflater,
                                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so the returned view is the layout root; parent only lends
        // layout parameters.
        View root = inflater.inflate(R.layout.fragment_bottom_sticker_emoji_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBottomStickerEmojiDialogBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // lineView is looked up as a plain View, so any view type with this id passes the
            // check.
            id = R.id.lineView;
            View lineView = ViewBindings.findChildViewById(rootView, id);
            if (lineView == null) {
                break missingId;
            }

            id = R.id.rvEmoji;
            RecyclerView rvEmoji = ViewBindings.findChildViewById(rootView, id);
            if (rvEmoji == null) {
                break missingId;
            }

            id = R.id.txtClose;
            MaterialTextView txtClose = ViewBindings.findChildViewById(rootView, id);
            if (txtClose == null) {
                break missingId;
            }

            id = R.id.txtDone;
            MaterialTextView txtDone = ViewBindings.findChildViewById(rootView, id);
            if (txtDone == null) {
                break missingId;
            }

            // The cast throws ClassCastException when the root is not a LinearLayout, so this
            // binding cannot be used on a root of another type.
            return new FragmentBottomStickerEmojiDialogBinding((LinearLayout) rootView, lineView,
                    rvEmoji, txtClose, txtDone);
        }
        // For example, if only txtDone is missing, the first three lookups pass, id ends as
        // R.id.txtDone, and the message names txtDone.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
