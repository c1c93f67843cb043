/*
 * Binds the login_activity layout's ten required views, including the username and password fields
 * and their TextInputLayout wrappers, to typed fields on a binding whose root is a LinearLayout.
 * inflate creates the tree and delegates to bind, which resolves each id in constructor order and
 * throws for the first one absent. The binding stores references only; reading input text or
 * handling clicks is done by its callers.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.wd.delivers.R;

import androidx.viewbinding.ViewBindings;

public final class LoginActivityBinding {
    /**
     * Unlike the other bindings here, this root is a LinearLayout, and bind casts to that type.
     */
    public final LinearLayout rootView;

    public final MaterialButton buttonLogin;

    public final TextView driverRegistration;

    /**
     * Held by the field employeeSignIn but found under the id dsv_emp_sign; the two names must not
     * be assumed to match when editing the layout.
     */
    public final MaterialButton employeeSignIn;

    public final TextInputLayout hintPwd;

    public final TextInputLayout hintUserName;

    public final TextInputEditText inputPassword;

    public final TextInputEditText inputUsername;

    public final TextView textCopyright;

    public final TextView textForgotPwd;

    public final TextView tvPoweredBy;

    public LoginActivityBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton buttonLogin,
            @NonNull TextView driverRegistration, @NonNull MaterialButton employeeSignIn,
            @NonNull TextInputLayout hintPwd, @NonNull TextInputLayout hintUserName,
            @NonNull TextInputEditText inputPassword, @NonNull TextInputEditText inputUsername,
            @NonNull TextView textCopyright, @NonNull TextView textForgotPwd,
            @NonNull TextView tvPoweredBy) {
        this.rootView = rootView;
        this.buttonLogin = buttonLogin;
        this.driverRegistration = driverRegistration;
        this.employeeSignIn = employeeSignIn;
        this.hintPwd = hintPwd;
        this.hintUserName = hintUserName;
        this.inputPassword = inputPassword;
        this.inputUsername = inputUsername;
        this.textCopyright = textCopyright;
        this.textForgotPwd = textForgotPwd;
        this.tvPoweredBy = tvPoweredBy;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Each call inflates a new tree, so calling twice yields two independent sets of views;
     * attachToParent with a null parent throws at addView.
     */
    @NonNull
    public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the returned view as the layout's own LinearLayout root, which bind needs
        // for its cast.
        View root = inflater.inflate(R.layout.login_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoginActivityBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one is reported by its id.
        int id;
        missingId: {
            id = R.id.button_login;
            MaterialButton buttonLogin = ViewBindings.findChildViewById(rootView, id);
            if (buttonLogin == null) {
                break missingId;
            }

            id = R.id.driver_registration;
            TextView driverRegistration = ViewBindings.findChildViewById(rootView, id);
            if (driverRegistration == null) {
                break missingId;
            }

            // A lookup failure here reports the id name dsv_emp_sign, not the field name
            // employeeSignIn.
            id = R.id.dsv_emp_sign;
            MaterialButton employeeSignIn = ViewBindings.findChildViewById(rootView, id);
            if (employeeSignIn == null) {
                break missingId;
            }

            id = R.id.hint_pwd;
            TextInputLayout hintPwd = ViewBindings.findChildViewById(rootView, id);
            if (hintPwd == null) {
                break missingId;
            }

            id = R.id.hint_user_name;
            TextInputLayout hintUserName = ViewBindings.findChildViewById(rootView, id);
            if (hintUserName == null) {
                break missingId;
            }

            id = R.id.input_password;
            TextInputEditText inputPassword = ViewBindings.findChildViewById(rootView, id);
            if (inputPassword == null) {
                break missingId;
            }

            id = R.id.input_username;
            TextInputEditText inputUsername = ViewBindings.findChildViewById(rootView, id);
            if (inputUsername == null) {
                break missingId;
            }

            id = R.id.text_copyright;
            TextView textCopyright = ViewBindings.findChildViewById(rootView, id);
            if (textCopyright == null) {
                break missingId;
            }

            id = R.id.text_forgot_pwd;
            TextView textForgotPwd = ViewBindings.findChildViewById(rootView, id);
            if (textForgotPwd == null) {
                break missingId;
            }

            // The same tv_powered_dsv id as in the other bindings, bound to tvPoweredBy as a
            // TextView.
            id = R.id.tv_powered_dsv;
            TextView tvPoweredBy = ViewBindings.findChildViewById(rootView, id);
            if (tvPoweredBy == null) {
                break missingId;
            }

            // The LinearLayout cast runs only after all ten lookups pass, so a wrong root type
            // throws ClassCastException rather than the missing-view error.
            return new LoginActivityBinding((LinearLayout) rootView, buttonLogin, driverRegistration,
                    employeeSignIn, hintPwd, hintUserName, inputPassword, inputUsername, textCopyright,
                    textForgotPwd, tvPoweredBy);
        }
        // Reached only by a break, with id still holding the failed lookup's id, which
        // getResourceName converts to its name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
