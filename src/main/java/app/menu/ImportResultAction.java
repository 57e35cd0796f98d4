package app.menu;

import app.project.status.ExportStatus;

/**
 * Forwards a finished import's status to the tracker, which must be an ImportResultHandler or the
 * cast fails.
 */
public final class ImportResultAction extends w1.l.c.j implements w1.l.b.l {
        public final ImportTracker importTracker;

        public ImportResultAction(ImportTracker importTracker) {
            super(1);
            this.importTracker = importTracker;
        }

        @Override
        public Object b(Object value) {
            ExportStatus importResult = (ExportStatus) value;
            w1.l.c.i.f(importResult, "it");
            ((ImportResultHandler) importTracker).onImportResult(importResult);
            return w1.h.a;
        }
    }
