/*
 * Callback that receives the mobile number picked from the recent numbers list.
 */
package app.charge.recentnumbers;

public interface RecentMobileNumberSelectListener {
    void onRecentMobileNumberSelected(String mobileNumber);
}
