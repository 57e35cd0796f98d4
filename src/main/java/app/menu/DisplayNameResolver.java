/*
 * Resolves a readable name, without extension, for a file the user picked, as the body of a
 * coroutine launched for the file-chooser result. It reads the fragment and the picked uri from
 * the shared chooser state and asks the content resolver for the display-name column. If that
 * yields nothing, it falls back to the last segment of the uri path and then strips the last
 * extension. A SecurityException or NullPointerException from the query becomes a
 * FileNameException, which ErrorHandler maps to FAILED_PERMISSION_DENIED. The result is null when
 * the fragment has no context or no name can be found.
 */
package app.menu;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.zenvezo.discovermobile.projectmanager.exceptions.FileNameException;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.zenvezo.discovermobile.projectmanager.menu.MenuFragment$chooseFileResult$1$deferred$1", f = "MenuFragment.kt", l = {}, m = "invokeSuspend")
public final class DisplayNameResolver extends SuspendLambda implements Function2<Object, Object, Object> {
    public CoroutineScope scope;
    // Chooser state shared with the launching coroutine; supplies both the fragment and the uri to
    // resolve.
    public final ChooseFileResultContinuation fileChooserState;

    @Override
    public final Object invokeSuspend(Object obj) {
        String name;
        kotlin.ResultKt.throwOnFailure(obj);
        Context context = this.fileChooserState.menuFragment.getContext();
        String fileName = null;
        if (context != null) {
            Intrinsics.checkExpressionValueIsNotNull(context, "it");
            Uri uri = this.fileChooserState.uri;
            Intrinsics.checkParameterIsNotNull(context, "context");
            Intrinsics.checkParameterIsNotNull(uri, "uri");
            ContentResolver contentResolver = context.getContentResolver();
            try {
                // Queries all columns with no filter; only the first row's display name is read.
                Cursor cursor = contentResolver.query(uri, null, null, null, null);
                name = null;
                if (cursor != null) {
                    try {
                        if (cursor.getCount() > 0) {
                            int columnIndex = cursor.getColumnIndex("_display_name");
                            // A missing column yields -1, so the name stays null and the path
                            // fallback below takes over.
                            if (columnIndex >= 0 && cursor.moveToFirst()) {
                                name = cursor.getString(columnIndex);
                            }
                        }
                    } catch (Throwable th) {
                        // Closes the cursor while keeping the original error as the primary one,
                        // then rethrows that error.
                        kotlin.io.CloseableKt.closeFinally(cursor, th);
                        throw th;
                    }
                }
                // On the normal path the cursor is closed here; closeFinally does nothing for a
                // null cursor.
                kotlin.io.CloseableKt.closeFinally(cursor, null);
            } catch (SecurityException | NullPointerException e) {
                // sneakyThrow throws the FileNameException itself, so this throw is never reached
                // and only marks the branch as ending.
                throw sneakyThrow(new FileNameException());
            }
            // Falls back to the last path segment when the provider gives no display name
            if (name == null) {
                name = uri.getPath();
                int slash;
                if (name != null) {
                    // Searches backwards from the end. With path /docs/site.gpkg, slash is 5 and
                    // the name becomes site.gpkg. A path with no slash gives -1 and is kept whole.
                    // A null path sets slash to 0, and the branch below then leaves name null.
                    slash = kotlin.text.StringsKt.lastIndexOf(name, '/', kotlin.text.StringsKt.getLastIndex(name), false);
                } else {
                    slash = 0;
                }
                if (slash != -1) {
                    if (name != null) {
                        String substring = name.substring(slash + 1);
                        Intrinsics.checkExpressionValueIsNotNull(substring, "(this as java.lang.String).substring(startIndex)");
                        fileName = substring;
                    }
                    name = fileName;
                }
            }
            if (name != null) {
                // Strips only the last extension: site.gpkg becomes site, a.tar.gz becomes a.tar,
                // a name with no dot is kept whole, and .hidden becomes an empty string because
                // dot is 0.
                int dot = kotlin.text.StringsKt.lastIndexOf(name, ".", kotlin.text.StringsKt.getLastIndex(name), false);
                if (dot > -1) {
                    String substring2 = name.substring(0, dot);
                    Intrinsics.checkExpressionValueIsNotNull(substring2, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)");
                    name = substring2;
                }
            }
            return name;
        }
        return fileName;
    }

    public DisplayNameResolver(ChooseFileResultContinuation chooseFileResultContinuation, Continuation continuation) {
        super(2, continuation);
        this.fileChooserState = chooseFileResultContinuation;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        Intrinsics.checkParameterIsNotNull(completion, "completion");
        DisplayNameResolver displayNameResolver = new DisplayNameResolver(this.fileChooserState, completion);
        displayNameResolver.scope = (CoroutineScope) obj;
        return (Continuation<Unit>) (Continuation) displayNameResolver;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DisplayNameResolver) (Continuation) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    // Throws a checked exception from a method that declares none.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the throwable escapes unchanged and the declared
        // RuntimeException return value is never produced.
        throw (T) thrown;
    }
}
