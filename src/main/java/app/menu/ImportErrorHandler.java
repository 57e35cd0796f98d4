/*
 * Takes the Throwable an import job ended with and turns it into UI feedback. A null value means
 * no error, and nothing happens. A CancellationException posts a MainActionRunnable into the view
 * model's scope. Any other throwable is reported through the tracker as FAILED_NOT_LOADED.
 */
package app.menu;

import java.util.concurrent.CancellationException;

import unnamed.MainActionRunnable;

import app.project.status.ExportStatus;
import app.util.DialogUtils;

public final class ImportErrorHandler implements kotlin.jvm.functions.Function1 {
        public final ProjectTransferViewModel context;
        public final String projectName;
        /**
         * This must be an ImportResultHandler, because failures are reported by casting to that
         * class; any other ImportTracker makes the cast throw.
         */
        public final ImportTracker importTracker;

        public ImportErrorHandler(ProjectTransferViewModel context,
                String projectName, ImportTracker importTracker) {
            this.context = context;
            this.projectName = projectName;
            this.importTracker = importTracker;
        }

        @Override
        public Object invoke(Object value) {
            Throwable throwable = (Throwable) value;
            if (throwable != null) {
                if (throwable instanceof CancellationException) {
                    DialogUtils.launchInScope(androidx.lifecycle.ViewModelKt.getViewModelScope(context), new MainActionRunnable(26, this));
                } else {
                    ((ImportResultHandler) importTracker).onImportResult(ExportStatus.FAILED_NOT_LOADED);
                }

            }
            return kotlin.Unit.INSTANCE;
        }
    }
