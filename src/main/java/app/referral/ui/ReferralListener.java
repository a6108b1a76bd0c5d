package app.referral.ui;

/** What the referral view's code container tells its presenter. */
public interface ReferralListener {
    void onReferalCodeClicked();
}
