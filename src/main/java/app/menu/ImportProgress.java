/*
 * Progress sink handed to the GeoPackage import that turns raw increments into percentage updates
 * on screen. addProgress has no visible effect until setMax has been called. After that, each call
 * adds to the running total and launches an ImportProgressAction on the fragment's ioScope. When
 * the total reaches the maximum exactly, it also launches SanitizationStartedAction to swap in the
 * processing dialog.
 */
package app.menu;

import mil.nga.geopackage.io.GeoPackageProgress;

public final class ImportProgress implements GeoPackageProgress {
        public Integer maxProgress;
        public int completedProgress;
        public boolean cancelled;
        public final ImportTracker importTracker;

        public ImportProgress(ImportTracker importTracker) {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(importTracker, "importTracker");
            this.importTracker = importTracker;
        }

        @Override
        public void addProgress(int progress) {
            // Increments made before setMax are still counted, so they show up in the first
            // percentage sent once a maximum is known.
            this.completedProgress += progress;
            if ((maxProgress) != null) {
                double pct = (double) this.completedProgress / (double) maxProgress;
                // The value truncates toward zero: 333 of 1000 gives 33.3, so 33 is sent.
                int percent = (int) (pct * (double) 100);
                ImportResultHandler tracker = (ImportResultHandler) importTracker;
                kotlinx.coroutines.BuildersKt.launch(tracker.menuFragment.ioScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                        new ImportProgressAction(tracker, percent, this.maxProgress, null));
                // This fires only when the running total equals the maximum exactly, for example
                // 1000 of 1000; a total that jumps from 990 to 1010 never fires it.
                if (this.completedProgress == maxProgress) {
                    ImportResultHandler handler = (ImportResultHandler) importTracker;
                    kotlinx.coroutines.BuildersKt.launch(handler.menuFragment.ioScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                            new SanitizationStartedAction(handler, null));
                }
            }
        }

        @Override
        public boolean isActive() {
            // Reports inactive once the public cancelled flag is set by whoever holds this
            // instance; nothing in this class sets it.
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
