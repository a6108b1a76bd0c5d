/*
 * Implements MessageData for ride chats over HTTP and a socket event stream. Each fetch and send
 * method builds a request on ApiModule with a path from ChatUrlsKt and ChatEndpointsKt, parses the
 * body with Gson, runs it through createNetworkObservable and maps the result with one of the
 * mapper classes. subscribeToRealTimeMessages instead filters, parses and converts events from
 * EventManager. Every conversion to Message goes through the two injected converters, which all
 * receive the one shared date format, and RideChatManager turns chat ids into ride ids before they
 * go into a path.
 */
package chat.messages;

import android.annotation.SuppressLint;

import app.mqtt.EventManager;
import app.messaging.repository.MessageData;
import app.messaging.repository.SentMessage;
import app.http.ApiModule;
import app.http.ResponseParser;
import app.chat.ui.RideChatManager;
import app.event.message.model.TextContent;
import cab.snapp.cheetah_module.chat.request.ChatMessageRequest;
import app.event.message.response.GetPredefinedMessagesResponse;
import app.event.message.response.LatestMessageResponse;
import app.event.message.response.MessagesResponse2;
import app.event.message.response.SendMessageResponse;

import cab.tallano.cheetah_module.data.response.MessageEntity;
import cab.tallano.tallano_core_messaging.model.Message;
import cab.snapp.snappnetwork.SnappNetworkRequestBuilder;
import cab.snapp.snappnetwork.model.SnappNetworkResponseModel;

import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.List;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@SuppressLint({"SimpleDateFormat"})
public final class ChatRepository implements MessageData {
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    // Holds the same value as the literal that NewMessageEventFilter compares against, but that
    // filter does not read this constant.
    public static final String MESSAGE_RECEIVED_EVENT = "gabriel_new_message";
    // Shared by every mapper and passed to both converters; SendMessageResponseMapper also parses
    // sent times with it.
    public final SimpleDateFormat dateFormat;
    public final EventManager eventManager;
    // Injected conversion from a latest-message response and the date format to a Message, called
    // by LatestMessageMapper.
    public final Function2<LatestMessageResponse, SimpleDateFormat, Message> latestMessageResponseToCoreMessaging;
    // Called by MessagesResponseMapper for fetched lists and by MessageEntityMapper for real-time
    // messages.
    public final Function2<MessageEntity, SimpleDateFormat, Message> messageEntityToCoreMessaging;
    public final ApiModule networkModule;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public ChatRepository(ApiModule networkModule, EventManager eventManager, Function2<? super MessageEntity, ? super SimpleDateFormat, Message> messageEntityToCoreMessaging, Function2<? super LatestMessageResponse, ? super SimpleDateFormat, Message> latestMessageResponseToCoreMessaging) {
        Intrinsics.checkNotNullParameter(networkModule, "networkModule");
        Intrinsics.checkNotNullParameter(eventManager, "eventManager");
        Intrinsics.checkNotNullParameter(messageEntityToCoreMessaging, "messageEntityToCoreMessaging");
        Intrinsics.checkNotNullParameter(latestMessageResponseToCoreMessaging, "latestMessageResponseToCoreMessaging");
        this.networkModule = networkModule;
        this.eventManager = eventManager;
        // These casts narrow the wildcard parameter types to the field types, and with erased
        // generics they change nothing at run time.
        this.messageEntityToCoreMessaging = (Function2<MessageEntity, SimpleDateFormat, Message>) messageEntityToCoreMessaging;
        this.latestMessageResponseToCoreMessaging = (Function2<LatestMessageResponse, SimpleDateFormat, Message>) latestMessageResponseToCoreMessaging;
        // Built once per repository and shared by every request and stream this repository serves.
        this.dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    }

    // Runs the request off the main thread and maps failures to NetworkException.
    public final synchronized <R extends SnappNetworkResponseModel> Observable<R> createNetworkObservable(SnappNetworkRequestBuilder<R> requestBuilder) {
        Observable<R> onErrorResumeNext;
        // subscribeOn(Schedulers.newThread()) starts a new thread for each subscription, and
        // observeOn delivers results on the Android main thread, so every map chained after this
        // call runs there.
        onErrorResumeNext = requestBuilder.buildObservable().subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).onErrorResumeNext(NetworkErrorMapper.INSTANCE);
        Intrinsics.checkNotNullExpressionValue(onErrorResumeNext, "requestBuilder.buildObse…          )\n            }");
        return onErrorResumeNext;
    }

    @Override
    public Single<List<Message>> getAllMessages(String chatId) {
        Intrinsics.checkNotNullParameter(chatId, "chatId");
        // The path is chat/v1/rides/<rideId>/messages, where the ride id comes from
        // RideChatManager applied to chatId.
        SnappNetworkRequestBuilder customParser = this.networkModule.GET(Intrinsics.stringPlus(ChatUrlsKt.getChatV1Rides(), ChatEndpointsKt.getAllMessagesEndpoint(RideChatManager.Companion.getRideId(chatId))), MessagesResponse2.class).setCustomParser(new ResponseParser() {
            @Override
            public <E extends SnappNetworkResponseModel> E parseData(Class<E> responseModel, String responseBody) {
                Intrinsics.checkNotNullParameter(responseModel, "responseModel");
                Intrinsics.checkNotNullParameter(responseBody, "responseBody");
                // Gson fills the requested response class directly from the raw body and throws if
                // the body cannot be parsed.
                Object fromJson = new Gson().fromJson(responseBody, responseModel);
                Intrinsics.checkNotNullExpressionValue(fromJson, "Gson().fromJson(responseBody, responseModel)");
                return (E) fromJson;
            }
        });
        Intrinsics.checkNotNullExpressionValue(customParser, "builder");
        // singleOrError fails the Single if the request emits no item or more than one; request
        // errors arrive already converted to NetworkException.
        Single<List<Message>> singleOrError = createNetworkObservable(customParser).singleOrError().map(new MessagesResponseMapper(this));
        Intrinsics.checkNotNullExpressionValue(singleOrError, "createNetworkObservable<…erNotNull()\n            }");
        return singleOrError;
    }

    @Override
    public Single<Message> getLatestMessage(String chatId) {
        Intrinsics.checkNotNullParameter(chatId, "chatId");
        // Follows the same flow as getAllMessages against the messages/latest path, and maps the
        // single response through LatestMessageMapper.
        SnappNetworkRequestBuilder customParser = this.networkModule.GET(Intrinsics.stringPlus(ChatUrlsKt.getChatV1Rides(), ChatEndpointsKt.getLatestMessageEndpoint(RideChatManager.Companion.getRideId(chatId))), LatestMessageResponse.class).setCustomParser(new ResponseParser() {
            @Override
            public <E extends SnappNetworkResponseModel> E parseData(Class<E> responseModel, String responseBody) {
                Intrinsics.checkNotNullParameter(responseModel, "responseModel");
                Intrinsics.checkNotNullParameter(responseBody, "responseBody");
                Object fromJson = new Gson().fromJson(responseBody, responseModel);
                Intrinsics.checkNotNullExpressionValue(fromJson, "Gson().fromJson(responseBody, responseModel)");
                return (E) fromJson;
            }
        });
        Intrinsics.checkNotNullExpressionValue(customParser, "builder");
        Single<Message> singleOrError = createNetworkObservable(customParser).singleOrError().map(new LatestMessageMapper(this));
        Intrinsics.checkNotNullExpressionValue(singleOrError, "createNetworkObservable<…timeFormat)\n            }");
        return singleOrError;
    }

    public final Single<GetPredefinedMessagesResponse> getPredefinedMessages() {
        // Uses the chat/v1 base instead of the rides base, so the path is chat/v1/predefined-texts
        // and carries no ride id.
        SnappNetworkRequestBuilder customParser = this.networkModule.GET(Intrinsics.stringPlus(ChatUrlsKt.getChatV1(), ChatEndpointsKt.getPredefinedMessagesPathEndpoint()), GetPredefinedMessagesResponse.class).setCustomParser(new ResponseParser() {
            @Override
            public <E extends SnappNetworkResponseModel> E parseData(Class<E> responseModel, String responseBody) {
                Intrinsics.checkNotNullParameter(responseModel, "responseModel");
                Intrinsics.checkNotNullParameter(responseBody, "responseBody");
                return new Gson().fromJson(responseBody, responseModel);
            }
        });
        Intrinsics.checkNotNullExpressionValue(customParser, "builder");
        // The parsed response is returned as it is, with no mapping step.
        Single<GetPredefinedMessagesResponse> singleOrError = createNetworkObservable(customParser).singleOrError();
        Intrinsics.checkNotNullExpressionValue(singleOrError, "createNetworkObservable<…         .singleOrError()");
        return singleOrError;
    }

    @Override
    public Single<SentMessage> sendTextMessage(String chatId, int uid, String text) {
        Intrinsics.checkNotNullParameter(chatId, "chatId");
        Intrinsics.checkNotNullParameter(text, "text");
        // The request body carries the caller's uid and the text wrapped as TextContent.
        ChatMessageRequest chatMessageRequest = new ChatMessageRequest();
        chatMessageRequest.setUid(uid);
        chatMessageRequest.setContent(new TextContent(text));
        // POSTs to the same path that getAllMessages uses for GET.
        SnappNetworkRequestBuilder customParser = this.networkModule.POST(Intrinsics.stringPlus(ChatUrlsKt.getChatV1Rides(), ChatEndpointsKt.getSendMessageEndpoint(RideChatManager.Companion.getRideId(chatId))), SendMessageResponse.class).setPostBody(chatMessageRequest).setCustomParser(new ResponseParser() {
            @Override
            public <E extends SnappNetworkResponseModel> E parseData(Class<E> responseModel, String responseBody) {
                Intrinsics.checkNotNullParameter(responseModel, "responseModel");
                Intrinsics.checkNotNullParameter(responseBody, "responseBody");
                Object fromJson = new Gson().fromJson(responseBody, responseModel);
                Intrinsics.checkNotNullExpressionValue(fromJson, "Gson().fromJson(responseBody, responseModel)");
                return (E) fromJson;
            }
        });
        Intrinsics.checkNotNullExpressionValue(customParser, "builder");
        // SendMessageResponseMapper converts the reply's time with dateFormat, so a time in any
        // other format fails this Single.
        Single<SentMessage> singleOrError = createNetworkObservable(customParser).singleOrError().map(new SendMessageResponseMapper(this));
        Intrinsics.checkNotNullExpressionValue(singleOrError, "createNetworkObservable<…          )\n            }");
        return singleOrError;
    }

    @Override
    public Observable<Message> subscribeToRealTimeMessages() {
        // The pipeline keeps new-message events that have data, parses that data into a
        // MessageEntity, drops any entity equal to one already emitted on this subscription, and
        // then converts it to a Message. distinct keeps every emitted entity for as long as the
        // subscription lasts. There is no subscribeOn or observeOn here, so the work runs on
        // whatever thread EventManager's observable emits on.
        Observable map = this.eventManager.getObservable().filter(NewMessageEventFilter.INSTANCE).map(EventToMessageEntityParser.INSTANCE).distinct().map(new MessageEntityMapper(this));
        Intrinsics.checkNotNullExpressionValue(map, "eventManager.observable\n…timeFormat)\n            }");
        return map;
    }
}
