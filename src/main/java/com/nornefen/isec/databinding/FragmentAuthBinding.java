/*
 * Wraps the views of the fragment_auth layout as typed final fields, so callers reach them without
 * their own lookups. A caller either inflates the layout through one of the two inflate methods or
 * passes an already inflated root to bind. Both paths end in bind, which looks up all eleven child
 * views by resource id and hands them to the private constructor. If any id is absent, no object
 * is built and a NullPointerException names the first missing id.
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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.nornefen.isec.R;

/**
 * Instances come only from bind, since the constructor is private, so every field is set and
 * non-null once an object exists.
 */
public final class FragmentAuthBinding implements ViewBinding {
    /**
     * Reached through getRoot, which narrows the ViewBinding return type to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView cantLoginTextView;

    @NonNull
    public final ConstraintLayout createAccountConteiner;

    @NonNull
    public final TextInputEditText editTextLogin;

    @NonNull
    public final TextInputEditText editTextPass;

    @NonNull
    public final Guideline guideline;

    @NonNull
    public final ImageView imageLogo;

    @NonNull
    public final MaterialButton loginButton;

    @NonNull
    public final TextView supportTextView;

    @NonNull
    public final TextInputLayout textInputLogin;

    @NonNull
    public final TextInputLayout textInputPass;

    @NonNull
    public final TextView textShowRules;

    /**
     * Only stores the references; bind has already found every view before this runs.
     */
    private FragmentAuthBinding(@NonNull ConstraintLayout rootView,
                                @NonNull TextView cantLoginTextView,
                                @NonNull ConstraintLayout createAccountConteiner,
                                @NonNull TextInputEditText editTextLogin,
                                @NonNull TextInputEditText editTextPass,
                                @NonNull Guideline guideline,
                                @NonNull ImageView imageLogo,
                                @NonNull MaterialButton loginButton,
                                @NonNull TextView supportTextView,
                                @NonNull TextInputLayout textInputLogin,
                                @NonNull TextInputLayout textInputPass,
                                @NonNull TextView textShowRules) {
        this.rootView = rootView;
        this.cantLoginTextView = cantLoginTextView;
        this.createAccountConteiner = createAccountConteiner;
        this.editTextLogin = editTextLogin;
        this.editTextPass = editTextPass;
        this.guideline = guideline;
        this.imageLogo = imageLogo;
        this.loginButton = loginButton;
        this.supportTextView = supportTextView;
        this.textInputLogin = textInputLogin;
        this.textInputPass = textInputPass;
        this.textShowRules = textShowRules;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and leaves the view detached, so the caller must add getRoot to a
     * container itself.
     */
    @NonNull
    public static FragmentAuthBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAuthBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false, because inflating attached would return the
        // parent rather than the layout root, and bind needs the layout root. The parent is still
        // passed so its layout parameters apply to the root.
        View root = inflater.inflate(R.layout.fragment_auth, parent, false);
        // Attaching is done by hand after inflation, so attachToParent true requires a non-null
        // parent because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks the views in a fixed order and stops at the first one not found under rootView, so
     * that order decides which id is reported when several are absent.
     */
    @NonNull
    public static FragmentAuthBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so the code after the labeled block knows which
        // one failed.
        int id;
        // Each failed lookup breaks out of this block, skipping the return and falling through to
        // the exception; the method returns only when all eleven lookups succeed.
        missingId: {
            id = R.id.cant_login_text_view;
            TextView cantLoginTextView = ViewBindings.findChildViewById(rootView, id);
            if (cantLoginTextView == null) {
                break missingId;
            }

            id = R.id.create_account_conteiner;
            ConstraintLayout createAccountConteiner = ViewBindings.findChildViewById(rootView, id);
            if (createAccountConteiner == null) {
                break missingId;
            }

            id = R.id.edit_text_login;
            TextInputEditText editTextLogin = ViewBindings.findChildViewById(rootView, id);
            if (editTextLogin == null) {
                break missingId;
            }

            id = R.id.edit_text_pass;
            TextInputEditText editTextPass = ViewBindings.findChildViewById(rootView, id);
            if (editTextPass == null) {
                break missingId;
            }

            id = R.id.guideline;
            Guideline guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.image_logo;
            ImageView imageLogo = ViewBindings.findChildViewById(rootView, id);
            if (imageLogo == null) {
                break missingId;
            }

            id = R.id.login_button;
            MaterialButton loginButton = ViewBindings.findChildViewById(rootView, id);
            if (loginButton == null) {
                break missingId;
            }

            id = R.id.support_text_view;
            TextView supportTextView = ViewBindings.findChildViewById(rootView, id);
            if (supportTextView == null) {
                break missingId;
            }

            id = R.id.text_input_login;
            TextInputLayout textInputLogin = ViewBindings.findChildViewById(rootView, id);
            if (textInputLogin == null) {
                break missingId;
            }

            id = R.id.text_input_pass;
            TextInputLayout textInputPass = ViewBindings.findChildViewById(rootView, id);
            if (textInputPass == null) {
                break missingId;
            }

            id = R.id.text_show_rules;
            TextView textShowRules = ViewBindings.findChildViewById(rootView, id);
            if (textShowRules == null) {
                break missingId;
            }

            // The cast throws ClassCastException if rootView is not a ConstraintLayout.
            return new FragmentAuthBinding((ConstraintLayout) rootView, cantLoginTextView,
                    createAccountConteiner, editTextLogin, editTextPass, guideline, imageLogo,
                    loginButton, supportTextView, textInputLogin, textInputPass, textShowRules);
        }
        // Example: if edit_text_pass is absent, id still holds R.id.edit_text_pass.
        // getResourceName turns it into a name of the form package:id/edit_text_pass, and the
        // message ends with that name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
