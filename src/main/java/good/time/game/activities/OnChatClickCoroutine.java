/*
 * Suspend lambda that calls deleteAll on the chat DAO of the ChatDatabase obtained for the given
 * activity. create builds a fresh instance bound to the same activity, invoke runs create and then
 * invokeSuspend, and invokeSuspend finishes in one pass with no suspension point.
 */
package good.time.game.activities;

import kotlin.ResultKt;

import good.time.game.util.database.ChatDatabase;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "good.time.game.activities.MainActivity$onChatClick$1$1", f = "MainActivity.kt", l = {}, m = "invokeSuspend")
public final class OnChatClickCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainActivity activity;

    public OnChatClickCoroutine(
            MainActivity activity, Continuation<? super OnChatClickCoroutine> continuation) {
        // Arity 2 matches the two arguments of the Function2 it implements.
        super(2, (Continuation<Object>) (Continuation) continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new OnChatClickCoroutine(activity, (Continuation<? super OnChatClickCoroutine>) continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object obj) {
        return ((OnChatClickCoroutine) (Object) create(coroutineScope, (Continuation<?>) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the value it is resumed with is a failure result.
        ResultKt.throwOnFailure(obj);
        ChatDatabase databaseModels = ChatDatabase.Provider.getInstance(activity);
        databaseModels.chatDao().deleteAll();
        return Unit.INSTANCE;
    }
}
