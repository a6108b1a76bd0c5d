/*
 * Used with onErrorResumeNext to replace any upstream error with a NetworkException, so
 * subscribers of repository requests get that type, with its error code, instead of the raw
 * throwable.
 */
package chat.messages;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

public final class NetworkErrorMapper implements Function {
    public static final NetworkErrorMapper INSTANCE = new NetworkErrorMapper();

    @Override
    public final Object apply(Object throwable) {
        ChatRepository.Companion companion = ChatRepository.Companion;
        Intrinsics.checkNotNullParameter((Throwable) throwable, "throwable");
        return Observable.error(NetworkException.Companion.fromNetworkThrowable((Throwable) throwable));
    }
}
