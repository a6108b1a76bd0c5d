package app.event.message.response;

import cab.tallano.cheetah_module.data.response.MessageEntity;
import cab.snapp.tallano_core_messaging.model.AbstractContent;
import cab.tallano.tallano_core_messaging.model.Message;
import cab.snapp.tallano_core_messaging.model.MessageState;
import cab.tallano.tallano_core_messaging.model.User;
import cab.snapp.tallano_core_messaging.model.UserType;

import app.event.user.User2;
import app.event.user.UserTypeMapperKt;

import java.text.SimpleDateFormat;
import java.util.Date;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class WrappedMessageMapperKt {
    public static final Message toCoreMessageOrNull(LatestMessageResponse latestMessageResponse, String chatId, SimpleDateFormat timeFormat, User2 currentUser, User2 otherUser) {
        try {
            Date date;
            Intrinsics.checkNotNullParameter(latestMessageResponse, "<this>");
            Intrinsics.checkNotNullParameter(chatId, "chatId");
            Intrinsics.checkNotNullParameter(timeFormat, "timeFormat");
            Intrinsics.checkNotNullParameter(currentUser, "currentUser");
            Intrinsics.checkNotNullParameter(otherUser, "otherUser");
            MessageEntity data = latestMessageResponse.getData();
            String sentTime = data == null ? null : data.getSentTime();
            // A response with no data or no sent time yields null, not a message.
            if (sentTime == null) {
                return null;
            }
            // An unparseable sent time throws ParseException, which is passed on unchecked through
            // rethrow, not mapped to null.
            Date parse = timeFormat.parse(sentTime);
            if (parse == null) {
                date = new Date();
            } else {
                date = parse;
            }
            // getData() is read again here. It is non-null because sentTime came from it above.
            int id = latestMessageResponse.getData().getId();
            long time = date.getTime();
            AbstractContent content = cab.snapp.cheetah_module.data.model.AbstractContent.Companion.convertToCoreModels(latestMessageResponse.getData().getContent());
            // The sender code is 1-based: 1 picks the first UserType constant and 2 the second.
            // Any other value throws ArrayIndexOutOfBoundsException.
            User sender = new User(UserType.values()[latestMessageResponse.getData().getFrom() - 1], null, null, 6, null);
            User2 senderInfo = currentUser;
            // Name and avatar come from the current user when the sender's type matches theirs,
            // otherwise from the other user.
            if (sender.getType() != UserTypeMapperKt.toCoreUserType(currentUser.getType())) {
                senderInfo = otherUser;
            }
            sender.setName(senderInfo.getName());
            sender.setAvatar(senderInfo.getAvatar());
            // Every mapped message is marked SENT. Mask 2 makes the second argument take its
            // Kotlin default.
            return new Message(chatId, (String) null, Integer.valueOf(id), time, sender, content, MessageState.SENT, 2, (DefaultConstructorMarker) null);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows checked exceptions (such as parse failures) without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
