/*
 * Function that takes an import's ExportStatus and forwards it unchanged to
 * ImportResultHandler.onImportResult. A null status fails the parameter check. The tracker must be
 * an ImportResultHandler, or the cast throws.
 */
package app.menu;

import app.project.status.ExportStatus;

public final class ImportResultAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
        public final ImportTracker importTracker;

        public ImportResultAction(ImportTracker importTracker) {
            super(1);
            this.importTracker = importTracker;
        }

        @Override
        public Object invoke(Object value) {
            ExportStatus importResult = (ExportStatus) value;
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(importResult, "it");
            ((ImportResultHandler) importTracker).onImportResult(importResult);
            return kotlin.Unit.INSTANCE;
        }
    }
