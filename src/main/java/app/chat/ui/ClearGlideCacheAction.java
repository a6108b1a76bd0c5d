/*
 * Coroutine body that clears Glide's disk cache through the manager's context. create builds a
 * fresh instance bound to the same manager, invoke starts it with Unit, and invokeSuspend does the
 * work in one step with no suspension points.
 */
package app.chat.ui;

import com.bumptech.glide.Glide;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "cab.tallano.cheetah_module.Cheetah$clearGlideCache$1", f = "Cheetah.kt", i = {}, l = {}, m = "invokeSuspend", n = {}, s = {})
public final class ClearGlideCacheAction extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final RideChatManager chat;

    public ClearGlideCacheAction(RideChatManager rideChatManager, Continuation<? super ClearGlideCacheAction> continuation) {
        // Arity 2 matches Function2: a CoroutineScope receiver plus the continuation.
        super(2, (Continuation) continuation);
        this.chat = rideChatManager;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ClearGlideCacheAction(this.chat, (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return ((ClearGlideCacheAction) (Object) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows the exception if the coroutine was resumed with a failure, so the cache is not
        // touched in that case.
        ResultKt.throwOnFailure(result);
        // Glide requires clearDiskCache to run off the main thread, so whatever launches this
        // block must use a background dispatcher.
        Glide.get(this.chat.context).clearDiskCache();
        return Unit.INSTANCE;
    }
}
