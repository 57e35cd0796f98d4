package app.menu;

import mil.nga.geopackage.io.GeoPackageProgress;

/**
 * Converts byte progress into percentages for the dialog; importTracker must be an
 * ImportResultHandler.
 */
public final class ImportProgress implements GeoPackageProgress {
        public Integer maxProgress;
        public int completedProgress;
        /**
         * Nothing here sets it, so isActive stays true unless another class sets cancelled.
         */
        public boolean cancelled;
        public final ImportTracker importTracker;

        public ImportProgress(ImportTracker importTracker) {
            w1.l.c.i.f(importTracker, "importTracker");
            this.importTracker = importTracker;
        }

        @Override
        public void addProgress(int progress) {
            this.completedProgress += progress;
            // Until setMax is called, progress is only counted and never shown.
            if ((maxProgress) != null) {
                double pct = (double) this.completedProgress / (double) maxProgress;
                // For example, 512 of 2048 gives 0.25, so 25 percent.
                int percent = (int) (pct * (double) 100);
                ImportResultHandler tracker = (ImportResultHandler) importTracker;
                r1.f.a.b.c.p.e.W(tracker.menuFragment.ioScope, null, null,
                        new ImportProgressAction(tracker, percent, this.maxProgress, null), 3, null);
                // Processing starts only when the total equals the maximum exactly; overshooting
                // never triggers it.
                if (this.completedProgress == maxProgress) {
                    ImportResultHandler handler = (ImportResultHandler) importTracker;
                    r1.f.a.b.c.p.e.W(handler.menuFragment.ioScope, null, null,
                            new SanitizationStartedAction(handler, null), 3, null);
                }
            }
        }

        @Override
        public boolean isActive() {
            return !cancelled;
        }

        @Override
        public void setMax(int max) {
            this.maxProgress = max;
        }

        @Override
        public boolean cleanupOnCancel() {
            return true;
        }
    }
