/*
 * Coroutine body that renames a stored post through the view model's DAO. It binds the post id and
 * the new name into the DAO's shared update statement and runs it inside a database transaction.
 * The body has no suspension point, so the whole update runs synchronously on the thread that
 * calls invokeSuspend. The constructor takes the new name before the id, while the statement
 * receives the id first.
 */
package app.home.post.viewmodel;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.posts.PostDao;
import app.data.posts.PostDaoImpl;
import app.common.time.TimeFormatter;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.tallalin.android.mediadownloader.home.post.viewmodel.PostViewModel$renamePost$1", f = "PostViewModel.kt", l = {}, m = "invokeSuspend")
public final class RenamePostCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

    @Override
    public final Object invokeSuspend(Object obj) {
        TimeFormatter.throwOnFailure(obj);
        PostDao postDao = this.viewModel.elementDao;
        String str = this.newName;
        String id = this.id;
        // This assumes the DAO is a PostDaoImpl, whose database and update statement are used
        // directly; any other implementation fails this cast.
        PostDaoImpl elementDaoImpl = (PostDaoImpl) postDao;
        elementDaoImpl.database.assertNotSuspendingTransaction();
        // acquire hands out Room's shared statement, and release must return it on every path.
        // Both the catch block and the normal path below do this.
        SupportSQLiteStatement acquire = elementDaoImpl.updateNameQuery.acquire();
        // Index 1 gets the id and index 2 the new name, and this order has to match the
        // placeholders in updateNameQuery. A null value is bound as SQL NULL.
        if (id == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, id);
        }
        if (str == null) {
            acquire.bindNull(2);
        } else {
            acquire.bindString(2, str);
        }
        // setTransactionSuccessful is reached only if the update returns normally. If it throws,
        // endTransaction runs without that mark, so the change is rolled back, and the error is
        // rethrown after cleanup.
        elementDaoImpl.database.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            elementDaoImpl.database.setTransactionSuccessful();
        } catch (Throwable th) {
            elementDaoImpl.database.endTransaction();
            elementDaoImpl.updateNameQuery.release(acquire);
            throw th;
        }
        elementDaoImpl.database.endTransaction();
        elementDaoImpl.updateNameQuery.release(acquire);
        return Unit.INSTANCE;
    }

    // str is the new name and str2 is the post id, matching the fields they are stored in.
    public RenamePostCoroutine(PostViewModel postViewModel, String str, String str2, Continuation continuation) {
        super(2, continuation);
        this.viewModel = postViewModel;
        this.newName = str;
        this.id = str2;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        Intrinsics.checkNotNullParameter(continuation, "completion");
        return (Continuation<Unit>) (Continuation) new RenamePostCoroutine(this.viewModel, this.newName, this.id, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        Continuation<? super Unit> completion = continuation;
        Intrinsics.checkNotNullParameter(completion, "completion");
        RenamePostCoroutine coroutine = new RenamePostCoroutine(this.viewModel, this.newName, this.id, completion);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    public final PostViewModel viewModel;
    public final String newName;
    public final String id;
}
