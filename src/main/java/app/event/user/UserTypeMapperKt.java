/*
 * Maps a user role to the core messaging user type by declaration order, not by its numeric code.
 * Ordinal 0 gives PASSENGER and ordinal 1 gives DRIVER.
 */
package app.event.user;

import cab.snapp.tallano_core_messaging.model.UserType;

import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.internal.Intrinsics;

public final class UserTypeMapperKt {

    public static final UserType toCoreUserType(UserRole userRole) {
        Intrinsics.checkNotNullParameter(userRole, "<this>");
        int ordinal = userRole.ordinal();
        if (ordinal == 0) {
            return UserType.PASSENGER;
        }
        if (ordinal == 1) {
            return UserType.DRIVER;
        }
        // Any ordinal other than 0 or 1 throws NoWhenBranchMatchedException.
        throw new NoWhenBranchMatchedException();
    }
}
