/*
 * Inflates the edit-profile form. Its toolbar, text fields, two input layouts, an email retry
 * button and a save button become fields resolved once in the constructor. Only the name and email
 * fields also have their input layouts bound, so layout-level settings are reachable through the
 * binding for those two alone. The phone, address, birthday and gender fields are bound as bare
 * edit texts.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import app.galdeto.passenger.R;
import cab.tallano.snappuikit.TallanoButton;
import com.google.android.material.textfield.TextInputLayout;

/** View binding of layout/view_edit_profile. */
public final class EditProfileBinding implements ViewBinding {
    private final View rootView;
    public final Toolbar profileViewToolbar;
    public final TextInputLayout profileNameEditTextLayout;
    public final EditText profileNameEditText;
    public final EditText profilePhoneEditText;
    public final TextInputLayout profileEmailEditTextLayout;
    public final EditText profileEmailEditText;
    public final TallanoButton profileEmailRetryButton;
    public final EditText profileAddressEditText;
    public final EditText profileBirthdayEditText;
    public final EditText profileGenderEditText;
    public final TallanoButton profileSaveButton;

    private EditProfileBinding(View rootView) {
        this.rootView = rootView;
        profileViewToolbar = rootView.findViewById(R.id.profile_view_toolbar);
        profileNameEditTextLayout = rootView.findViewById(R.id.profile_name_edit_text_layout);
        profileNameEditText = rootView.findViewById(R.id.profile_name_edit_text);
        profilePhoneEditText = rootView.findViewById(R.id.profile_phone_edit_text);
        profileEmailEditTextLayout = rootView.findViewById(R.id.profile_email_edit_text_layout);
        profileEmailEditText = rootView.findViewById(R.id.profile_email_edit_text);
        // Bound separately from profileEmailEditTextLayout and profileSaveButton, so the email
        // retry control can be handled on its own.
        profileEmailRetryButton = rootView.findViewById(R.id.profile_email_retry_button);
        profileAddressEditText = rootView.findViewById(R.id.profile_address_edit_text);
        profileBirthdayEditText = rootView.findViewById(R.id.profile_birthday_edit_text);
        profileGenderEditText = rootView.findViewById(R.id.profile_gender_edit_text);
        profileSaveButton = rootView.findViewById(R.id.profile_save_button);
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Inflates without attaching so the root still gets layout params from parent, then attaches
     * when asked. parent must be non-null if attachToParent is true.
     */
    public static EditProfileBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_edit_profile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new EditProfileBinding(root);
    }
}
