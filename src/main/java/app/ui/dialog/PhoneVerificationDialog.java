/*
 * Wraps a phone verification controller and a fragment manager so the controller can be shown and
 * dismissed as a dialog fragment. The builder collects both, then build() makes the wrapper and,
 * when asked, shows it at once. show() and cancel() both check the controller's added state first.
 */
package app.ui.dialog;

import androidx.fragment.app.FragmentManager;

import cab.snapp.passenger.units.phone_verification.PhoneVerificationController;

/** Shows the phone verification unit as a dialog over the screen that asks for it. */
public class PhoneVerificationDialog {
    private final PhoneVerificationController controller;
    private final FragmentManager fragmentManager;

    /**
     * Package-private, so code outside this package gets instances through the builder.
     */
    PhoneVerificationDialog(PhoneVerificationController controller, FragmentManager fragmentManager) {
        this.controller = controller;
        this.fragmentManager = fragmentManager;
    }

    public void show() {
        // The isAdded check keeps a second show() from adding the same fragment again; a null
        // controller or manager makes this a no-op.
        if (controller != null && fragmentManager != null && !controller.isAdded()) {
            controller.show(fragmentManager, "PhoneVerificationDialog");
        }
    }

    public void cancel() {
        if (controller != null && controller.isAdded()) {
            // Allowing state loss lets cancel() run even after the host's state was saved.
            controller.dismissAllowingStateLoss();
        }
    }

    public static class PhoneVerificationDialogBuilder {
        private PhoneVerificationController controller;
        private FragmentManager fragmentManager;
        /**
         * False unless set, so build() returns the dialog unshown.
         */
        private boolean showOnBuild;

        public PhoneVerificationDialogBuilder setController(PhoneVerificationController controller) {
            this.controller = controller;
            return this;
        }

        public PhoneVerificationDialogBuilder setFragmentManager(FragmentManager fragmentManager) {
            this.fragmentManager = fragmentManager;
            return this;
        }

        public PhoneVerificationDialogBuilder showOnBuild(boolean showOnBuild) {
            this.showOnBuild = showOnBuild;
            return this;
        }

        public PhoneVerificationDialog build() {
            PhoneVerificationDialog dialog = new PhoneVerificationDialog(controller, fragmentManager);
            if (showOnBuild) dialog.show();
            return dialog;
        }
    }
}
