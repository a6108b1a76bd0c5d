/*
 * Converts an app user into a core messaging user, keeping the name and avatar and mapping the
 * role through the role mapper.
 */
package app.event.user;

import cab.tallano.tallano_core_messaging.model.User;

import kotlin.jvm.internal.Intrinsics;

public final class UserMapperKt {
    public static final User toCoreUser(app.event.user.User user) {
        Intrinsics.checkNotNullParameter(user, "<this>");
        return new User(UserTypeMapperKt.toCoreUserType(user.getType()), user.getName(), user.getAvatar());
    }
}
