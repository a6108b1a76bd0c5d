package cab.snapp.passenger.data.models;

/**
 * Who the ride being requested is for: the passenger or a friend.
 */
public class RideOwnerModel {
    private final boolean forFriend;

    public RideOwnerModel(boolean forFriend) {
        this.forFriend = forFriend;
    }

    public boolean isForFriend() {
        return forFriend;
    }
}
