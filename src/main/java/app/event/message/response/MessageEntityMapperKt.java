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

public final class MessageEntityMapperKt {
    /**
     * This version never returns null: it either builds a message or throws. An unparseable sent
     * time throws ParseException.
     */
    public static final Message toCoreMessageOrNull(MessageEntity messageEntity, String chatId, SimpleDateFormat timeFormat, User2 currentUser, User2 otherUser) {
        try {
            Date date;
            Intrinsics.checkNotNullParameter(messageEntity, "<this>");
            Intrinsics.checkNotNullParameter(chatId, "chatId");
            Intrinsics.checkNotNullParameter(timeFormat, "timeFormat");
            Intrinsics.checkNotNullParameter(currentUser, "currentUser");
            Intrinsics.checkNotNullParameter(otherUser, "otherUser");
            Date parse = timeFormat.parse(messageEntity.getSentTime());
            if (parse == null) {
                date = new Date();
            } else {
                date = parse;
            }
            int id = messageEntity.getId();
            long time = date.getTime();
            AbstractContent content = cab.snapp.cheetah_module.data.model.AbstractContent.Companion.convertToCoreModels(messageEntity.getContent());
            // The sender code is 1-based: 1 picks the first UserType constant and 2 the second.
            // Other values throw ArrayIndexOutOfBoundsException.
            User sender = new User(UserType.values()[messageEntity.getFrom() - 1], null, null, 6, null);
            User2 senderInfo = currentUser;
            // Name and avatar come from the current user when the types match, otherwise from the
            // other user.
            if (sender.getType() != UserTypeMapperKt.toCoreUserType(currentUser.getType())) {
                senderInfo = otherUser;
            }
            sender.setName(senderInfo.getName());
            sender.setAvatar(senderInfo.getAvatar());
            // Always marked SENT. Mask 2 leaves the second argument at its Kotlin default.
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
