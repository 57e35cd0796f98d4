/*
 * Opens an InputStream for a Uri through the ContentResolver inside an injected
 * ContentResolverHolder. streamResolver must be assigned before openStream is called;
 * StreamOpenerProvider does this when it builds each instance. Any failure is passed on as the
 * same object through sneakyThrow, including the FileNotFoundException that openInputStream
 * declares.
 */
package io.stream;

import android.content.ContentResolver;
import android.net.Uri;

import java.io.InputStream;
import java.util.Objects;

import app.resolver.ContentResolverHolder;

import kotlin.jvm.internal.Intrinsics;

public final class StreamOpener {
    public ContentResolverHolder streamResolver;

    public final InputStream openStream(Uri uri) {
        try {
            Intrinsics.checkParameterIsNotNull(uri, "uri");
            ContentResolverHolder resolver = this.streamResolver;
            // An unset holder throws an uninitialized-property exception; the throw null is never
            // reached.
            if (resolver == null) {
                Intrinsics.throwUninitializedPropertyAccessException("streamResolver");
                throw null;
            }
            Objects.requireNonNull(resolver);
            ContentResolver contentResolver = resolver.contentResolver;
            if (contentResolver == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mContentResolver");
                throw null;
            }
            // ContentResolver.openInputStream can return null, and that null goes back to the
            // caller unchanged.
            return contentResolver.openInputStream(uri);
        } catch (Throwable thrown) {
            // sneakyThrow never returns; the throw keyword only satisfies the compiler's need for
            // a thrown value.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions such as FileNotFoundException without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original Throwable propagates unchanged with
        // its own stack trace.
        throw (T) thrown;
    }
}
