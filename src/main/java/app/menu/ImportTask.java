/*
 * Imports a project from a content URI and reduces the outcome to an ExportStatus. It opens the
 * URI through the input-stream use case, then imports into the named project while reporting to
 * the view model's ImportProgress. After that it registers the project in settings and sanitizes
 * it. An exception from these steps deletes the named project, and the exception type decides
 * which status is returned.
 */
package app.menu;

import android.net.Uri;

import java.io.InputStream;

import mil.nga.geopackage.GeoPackageException;

import app.project.error.ProjectException;
import app.project.error.ProjectStateException;
import app.project.status.ExportStatus;
import app.usecase.UseCaseHolder;

public final class ImportTask extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
        public final ProjectTransferViewModel context;
        public final String projectName;
        public final Uri uri;

        public ImportTask(ProjectTransferViewModel context, String projectName, Uri uri) {
            super(0);
            this.context = context;
            this.projectName = projectName;
            this.uri = uri;
        }

        @Override
        public Object invoke() {
            ProjectTransferViewModel context = this.context;
            UseCaseHolder useCaseFactory = context.useCaseFactory;
            String projectName = this.projectName;
            Uri uri = this.uri;
            // importProgress must be set before this runs; if it is null, this throws before any
            // use case is called, and no status is returned.
            ImportProgress importTracker = context.importProgress;
            if (importTracker == null) {
                kotlin.jvm.internal.Intrinsics.throwNpe();
                throw null;
            }
            ExportStatus noSpaceResult = ExportStatus.FAILED_NO_SPACE;
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(useCaseFactory, "useCaseFactory");
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(projectName, "projectName");
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(uri, "uri");
            try {
                // Lets the checked project exceptions thrown by the use cases be caught below
                if (false) {
                    throw (ProjectStateException) null;
                }
                if (false) {
                    throw (ProjectException) null;
                }
                InputStream inputStream = useCaseFactory.getInputStreamResolverUseCase().openStream(uri);
                // A null stream or a false import result returns early without deleting anything,
                // unlike the exception paths below.
                if (inputStream == null) {
                    return ExportStatus.UNK;
                }
                if (!useCaseFactory.getProjectUseCase().importProject(projectName, inputStream, importTracker)) {
                    return ExportStatus.FAILED_NOT_LOADED;
                }
                // The project is listed as imported before sanitizing; if either throws, the partly
                // imported project is removed.
                useCaseFactory.getSettingsUseCase().addProject(projectName);
                useCaseFactory.getSanitizeProjectUseCase().clean(projectName);
            } catch (ProjectStateException e) {
                useCaseFactory.getProjectUseCase().deleteProject(projectName);
                return noSpaceResult;
            } catch (ProjectException e) {
                useCaseFactory.getProjectUseCase().deleteProject(projectName);
                return ExportStatus.FAILED_NOT_VALID;
            } catch (GeoPackageException e) {
                useCaseFactory.getProjectUseCase().deleteProject(projectName);
                // Only a cause whose message contains the exact uppercase text ENOSPC counts as
                // out of space. For example, a cause message of 'write failed: ENOSPC' yields
                // FAILED_NO_SPACE, while a missing cause or any other message yields
                // FAILED_INVALID.
                boolean outOfSpace = false;
                if (e.getCause() != null) {
                    Throwable cause = e.getCause();
                    if (cause == null) {
                        kotlin.jvm.internal.Intrinsics.throwNpe();
                        throw null;
                    }
                    String message = cause.getMessage();
                    // ENOSPC: no space left on the device
                    if (message != null && kotlin.text.StringsKt.contains(message, "ENOSPC", false)) {
                        outOfSpace = true;
                    }
                }
                if (outOfSpace) {
                    return noSpaceResult;
                }
                return ExportStatus.FAILED_INVALID;
            } catch (Exception e) {
                // Catch-all for any other exception, including one thrown by openStream;
                // throwables that are not Exceptions still propagate to the caller.
                useCaseFactory.getProjectUseCase().deleteProject(projectName);
                return ExportStatus.FAILED_NO_ACCESS;
            }
            return ExportStatus.OK;
        }
    }
