/*
 * Callbacks for closing or confirming with a name and cellphone, and for opening the phone book.
 */
package cab.snapp.passenger.footer.ride_for_friend_dialog;

public interface RideForFriendDialogListener {
    void onDialogClosed(String name, String cellphone);
    void onConfirmClicked(String name, String cellphone);
    void onPhoneBookClicked();
}
