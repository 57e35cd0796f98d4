/*
 * Completion callback that reports an export failure with reason UNK when the finished job ended
 * in an error other than cancellation; a null throwable means normal completion and is ignored.
 */
package app.menu;

import java.util.concurrent.CancellationException;

import app.storage.copy.CopyFailReason;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ExportErrorReporter implements Function1 {
    public final ExportListener callback;

    public ExportErrorReporter(ExportListener exportListener) {
        this.callback = exportListener;
    }

    @Override
    public Object invoke(Object obj) {
        Throwable th = (Throwable) obj;
        if (th != null && !(th instanceof CancellationException)) {
            this.callback.onExportFailed(CopyFailReason.UNK);
        }
        return Unit.INSTANCE;
    }
}
