/*
 * Bridges ride data to the ride-chat module by exposing driver and passenger as chat users,
 * mapping the numeric ride state to a RideStatus and deciding whether chat is enabled. The chat
 * flag starts from config at construction, can be set or cleared later, and gives way to the data
 * manager's ride information when that is present. Two PublishSubjects are exposed read-only. The
 * constructor subscribes a RideStateConsumer to the data manager's update signal, and
 * setupCheetahEventListener attaches an EventSubjectForwarder to the chat manager, both bound to
 * this instance.
 */
package app.data.managers;

import app.core.passenger.data.ConfigDataManager;
import app.core.passenger.data.RideDataManager;
import cab.snapp.passenger.data_access_layer.network.responses.config.ConfigResponse;

import app.mqtt.EventManager;
import app.chat.ui.Event;
import app.chat.ui.RideChatManager;
import app.chat.ui.RideStatus;
import app.event.user.PlateNumber;
import app.event.user.User;
import app.event.user.UserRole;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import javax.inject.Inject;

public class RideInfoManager {
    public RideChatManager cheetahManager;

    /**
     * Fallback chat flag, used only when the data manager has no ride information.
     */
    public boolean rideChat;
    public RideDataManager rideInfoSource;
    /**
     * Neither subject replays, so a subscriber sees only values emitted after it subscribes.
     */
    public PublishSubject<Event> stateSubject = PublishSubject.create();
    public PublishSubject<RideStatus> updateSignalSubject = PublishSubject.create();

    @Inject
    public RideInfoManager(ConfigDataManager config, RideDataManager source, EventManager eventManager, RideChatManager cheetahManager) {
        this.rideInfoSource = source;
        this.cheetahManager = cheetahManager;
        ConfigResponse configResponse = config.getConfig();
        // Any missing link in config, ride or ride information leaves rideChat at its default of
        // false.
        if (!(configResponse == null || configResponse.getRide() == null || configResponse.getRide().getRideInformation() == null)) {
            this.rideChat = configResponse.getRide().getRideInformation().isChatEnable();
        }
        // Subscribes once per instance, at construction, with this manager handed to
        // RideStateConsumer.
        this.rideInfoSource.getUpdateSignalObservable().subscribe(new RideStateConsumer(this));
    }

    public User getDriver() {
        if (this.rideInfoSource.getDriverInfo() != null) {
            // The final PlateNumber argument is true only for service types 5 and 7; for example,
            // type 5 gives true and type 1 gives false. Driver info is read again for each field,
            // and its plate number must be non-null whenever driver info exists.
            return new User(UserRole.DRIVER, this.rideInfoSource.getDriverInfo().getName(), this.rideInfoSource.getDriverInfo().getImageUrl(), this.rideInfoSource.getDriverInfo().getVehicleModel(), new PlateNumber(this.rideInfoSource.getDriverInfo().getPlateNumber().getPartA(), this.rideInfoSource.getDriverInfo().getPlateNumber().getCharacter(), this.rideInfoSource.getDriverInfo().getPlateNumber().getPartB(), this.rideInfoSource.getDriverInfo().getPlateNumber().getIranId(), this.rideInfoSource.getDriverInfo().getPlateNumber().getCityName(), this.rideInfoSource.getDriverInfo().getPlateNumber().getType(), this.rideInfoSource.getServiceType() == 5 || this.rideInfoSource.getServiceType() == 7));
        }
        // With no driver info, the driver user is returned with every detail null.
        return new User(UserRole.DRIVER, null, null, null, null);
    }

    public Observable<Event> getEventPublishSubject() {
        // hide() lets callers subscribe but not cast back to the subject and emit into it.
        return this.stateSubject.hide();
    }

    public User getPassenger() {
        return new User(UserRole.PASSENGER, null, null, null, null);
    }

    public RideStatus getRideState() {
        // States 4, 5 and 6 map to ACCEPTED, ARRIVED and BOARDED; any other code, such as 2, also
        // yields BOARDED.
        if (this.rideInfoSource.getCurrentState() == 4) {
            return RideStatus.ACCEPTED;
        }
        if (this.rideInfoSource.getCurrentState() == 5) {
            return RideStatus.ARRIVED;
        }
        if (this.rideInfoSource.getCurrentState() == 6) {
            return RideStatus.BOARDED;
        }
        return RideStatus.BOARDED;
    }

    public Observable<RideStatus> getUpdateSignalPublishSubject() {
        return this.updateSignalSubject.hide();
    }

    public boolean isRideChatActive() {
        // Ride information wins over the stored flag; the flag is consulted only when that
        // information is null.
        if (this.rideInfoSource.getRideInformation() != null) {
            return this.rideInfoSource.getRideInformation().isChatEnable();
        }
        return this.rideChat;
    }

    /**
     * Also clears the chat manager's data, whereas rideCanceledOrFinished only turns the flag off.
     */
    public void reset() {
        this.rideChat = false;
        this.cheetahManager.forceClearData();
    }

    public void rideCanceledOrFinished() {
        this.rideChat = false;
    }

    public void setRideChat(boolean rideChat) {
        this.rideChat = rideChat;
    }

    public void setupCheetahEventListener() {
        // Each call hands the chat manager a new EventSubjectForwarder bound to this manager.
        this.cheetahManager.withEventListener(new EventSubjectForwarder(this));
    }
}
