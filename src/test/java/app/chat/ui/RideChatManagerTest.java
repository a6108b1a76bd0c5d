/*
 * Robolectric tests drive RideChatManager against a BackendStub supplied by the StandInBackend
 * rule, with a signed-in passenger's event manager. setUp seeds the quick replies for an accepted
 * ride, starts the event manager, opens the chat for one ride and mirrors that ride's message
 * LiveData into seen, which await polls. One test checks that a history answer with no message
 * list maps to an empty list; another attaches a proxy dialog view and follows the connection
 * polling from CREATED to DESTROYED. tearDown clears the chat, stops the event manager and drops
 * the shared message database.
 */
package app.chat.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.lifecycle.LiveData;

import app.event.user.User;
import app.event.user.UserRole;
import app.mqtt.EventManager;

import cab.snapp.tallano_core_messaging.model.MessageState;
import cab.snapp.tallano_core_messaging.model.UserType;
import cab.tallano.tallano_core_messaging.data.MessagesDb;
import cab.tallano.tallano_core_messaging.model.Message;
import cab.tallano.tallano_core_messaging.model.TextContent;

import chat.messages.ChatController;


import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubs.backend.BackendStub;
import testsupport.SignedInPassenger;
import testsupport.StandInBackend;

/**
 * The ride chat as the app joins it: the driver's message arrives as a real-time event over the
 * broker and lands in the chat store; the passenger's message is posted to the backend stand-in
 * and stored as sent.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RideChatManagerTest {

    private static final String PHONE = "+9647000000077";
    private static final String RIDE = "R7";

    @Rule public final StandInBackend standIn = new StandInBackend(true);
    private BackendStub backend;
    private SignedInPassenger passenger;
    private EventManager eventManager;
    private RideChatManager chat;
    /**
     * Holds the newest list the observer received, replaced on each emission, not appended to.
     */
    private final List<Message> seen = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        backend = standIn.getBackend();
        // Quick replies keyed by the accepted status's value; the first test reads them back.
        backend.putPredefinedTexts(RideStatus.ACCEPTED.getValue(), "I'm coming");

        Application app = RuntimeEnvironment.getApplication();
        passenger = new SignedInPassenger(backend, PHONE);
        eventManager = passenger.eventManager();
        // init comes before start; tearDown stops the same "passenger" name.
        eventManager.init();
        eventManager.start("passenger");

        chat = new RideChatManager(app, passenger.getNetworkModules().getTallanoInstance(), eventManager);
        // The driver user carries a name, which the first test expects on the driver's message.
        chat.initMessagingForRide(RIDE, new User(UserRole.PASSENGER, null, null, null, null),
                new User(UserRole.DRIVER, "Ali", null, null, null));
        LiveData<List<Message>> messages = chat.getRelatedCoreMessagingProxy(RIDE).getMessages();
        messages.observeForever(list -> {
            seen.clear();
            seen.addAll(list);
        });
        // The broker subscription is made on the first connection.
        Thread.sleep(1500);
    }

    @After
    public void tearDown() throws Exception {
        // Clears the chat, stops events, then closes the static database and sets the field to
        // null, so it no longer refers to this closed one.
        chat.forceClearData();
        eventManager.stop("passenger");
        MessagesDb.instance.close();
        MessagesDb.instance = null;
    }

    private Message await(Predicate<Message> wanted) throws InterruptedException {
        // Waits up to 15 seconds for a stored message that matches, then fails and lists what was
        // seen.
        long end = System.currentTimeMillis() + 15_000;
        while (System.currentTimeMillis() < end) {
            // Runs pending main-looper work, where LiveData delivers to observers, before each
            // look.
            shadowOf(Looper.getMainLooper()).idle();
            for (Message message : new ArrayList<>(seen)) {
                if (wanted.test(message)) {
                    return message;
                }
            }
            Thread.sleep(50);
        }
        throw new AssertionError("not in the chat store: " + seen);
    }

    private static String text(Message message) {
        // Only text messages work here; other content fails the cast.
        return ((TextContent) message.getMessageContent()).getText();
    }

    @Test
    public void driverMessageEventReachesTheChatStoreAsUnread() throws Exception {
        // The message is pushed for this passenger's number and ride.
        backend.driverChatMessage(PHONE, RIDE, "I'm at the door");

        Message message = await(m -> text(m).equals("I'm at the door"));
        assertEquals(UserType.DRIVER, message.getSender().getType());
        assertEquals("Ali", message.getSender().getName());
        // A message received from the driver is stored in the SENT state.
        assertEquals(MessageState.SENT, message.getMessageState());
        LiveData<Boolean> unread = chat.hasUnreadMessages(RIDE);
        // Observing makes the LiveData active so it gets a value; idling the looper delivers it.
        unread.observeForever(value -> { });
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(unread.getValue());
        // The quick replies for an accepted ride came from the stand-in too.
        assertEquals(List.of("I'm coming"), app.event.message.response.MessagesKt.getCurrentMessages(
                chat.predefinedMessagesProvider, RideStatus.ACCEPTED));
    }

    @Test
    public void passengerMessageIsPostedAndStoredAsSent() throws Exception {
        ChatController proxy = chat.getRelatedCoreMessagingProxy(RIDE);
        proxy.sendTextMessage("On my way down");

        // Waits for the SENT state, not only the text.
        Message sent = await(m -> text(m).equals("On my way down") && m.getMessageState() == MessageState.SENT);
        assertEquals(UserType.PASSENGER, sent.getSender().getType());
        // 1 is the remote id the backend gave this first posted message.
        assertEquals(Integer.valueOf(1), sent.getRemoteId());
        // The stand-in kept it: fetching the ride's messages brings it back under the same id.
        proxy.fetchAndUpdateAllMessages();
        shadowOf(Looper.getMainLooper()).idle();
        // One entry, not two: the fetched copy took the place of the local one.
        assertEquals(1, seen.size());
    }

    @Test
    public void historyAnswerWithoutAMessageListGivesNoMessages() {
        // Both converter lambdas return null; the repository only serves to build the mapper.
        chat.messages.ChatRepository repository = new chat.messages.ChatRepository(
                passenger.getNetworkModules().getTallanoInstance(), eventManager, (entity, format) -> null, (latest, format) -> null);
        // The history chain maps the parsed answer as getAllMessages does; a ride with no history has no "data".
        assertEquals(List.of(), io.reactivex.Single.just(new app.event.message.response.MessagesResponse2(null, 200))
                .map(new chat.messages.MessagesResponseMapper(repository)).blockingGet());
    }

    /** A chat dialog that only follows its lifecycle and records the calls the manager makes on it. */
    private cab.snapp.cheetah_module.chat.ui.ChatView2 dialogView(List<String> calls) {
        // A BehaviorRelay replays its latest state to each new subscriber.
        com.jakewharton.rxrelay2.Relay<app.core.chat.ui.ViewState> relay = com.jakewharton.rxrelay2.BehaviorRelay.create();
        // A one-element array, so the lambda can change the ride id it holds.
        String[] rideId = {""};
        return (cab.snapp.cheetah_module.chat.ui.ChatView2) java.lang.reflect.Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {cab.snapp.cheetah_module.chat.ui.ChatView2.class}, (self, method, args) -> {
                    // Every call is recorded by name, so the test can check what the manager
                    // called.
                    calls.add(method.getName());
                    switch (method.getName()) {
                        case "getRideId": return rideId[0];
                        case "setRideId": rideId[0] = (String) args[0]; return null;
                        case "getType": return 2;
                        case "getLifecycleRelay": return relay;
                        // Identity-based hashCode and equals make the proxy equal only to itself
                        // in sets and maps.
                        case "hashCode": return System.identityHashCode(self);
                        case "equals": return self == args[0];
                        // Default interface methods run their own body; any other call returns
                        // null.
                        default: return method.isDefault() ? java.lang.reflect.InvocationHandler.invokeDefault(self, method, args) : null;
                    }
                });
    }

    @Test
    public void openChatPollsTheConnectionUntilItIsDestroyed() throws Exception {
        List<String> calls = new ArrayList<>();
        cab.snapp.cheetah_module.chat.ui.ChatView2 view = dialogView(calls);
        chat.withView(RIDE, view);
        // Set before CREATED, so the connection work started by that state sees this base URL.
        System.setProperty(networkconfig.HeaderProvider.BASE_URL_PROPERTY, "http://127.0.0.1:9");
        view.getLifecycleRelay().accept(app.core.chat.ui.ViewState.CREATED);
        long end = System.currentTimeMillis() + 10_000;
        // Waits up to 10 seconds for isConnected to turn false, idling the main looper between
        // checks.
        while (chat.isConnected && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals(false, chat.isConnected);
        // The view stays attached while the connection is down.
        assertTrue(chat.attachedView == view);

        view.getLifecycleRelay().accept(app.core.chat.ui.ViewState.DESTROYED);
        // DESTROYED ends the polling and detaches the view, and the recorded calls include
        // recycleTypedArray.
        assertTrue(chat.pollingDisposable.isDisposed());
        assertEquals(null, chat.attachedView);
        assertTrue(calls.contains("recycleTypedArray"));
    }
}
