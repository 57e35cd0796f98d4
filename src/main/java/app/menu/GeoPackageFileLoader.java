/*
 * Finds the stored GeoPackage file for a project and returns it wrapped in a FileResult. It first
 * maps the given name to the stored name through the desanitize use case. It then asks the project
 * backup manager's repository for that stored name's file. Finally it tries to rename the file so
 * its path uses the given name plus a .gpkg suffix. A ProjectStateException becomes a
 * not-enough-space failure and a GeoPackageException an unknown failure, both returned as values.
 */
package app.menu;

import java.io.File;
import java.util.Objects;

import app.geopackage.projects.ProjectInfoRepository;
import app.usecase.UseCaseHolder;
import app.project.error.ProjectStateException;
import app.project.backup.ProjectBackupManager;
import app.storage.copy.CopyFailReason;
import app.storage.outcome.FailureResult;
import app.storage.outcome.FileResult;

import mil.nga.geopackage.GeoPackageException;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class GeoPackageFileLoader extends Lambda implements Function0 {
    public final String projectName;
    public final ProjectTransferViewModel viewModel;

    public GeoPackageFileLoader(ProjectTransferViewModel projectTransferViewModel, String str) {
        super(0);
        this.viewModel = projectTransferViewModel;
        this.projectName = str;
    }

    @Override
    public Object invoke() {
        UseCaseHolder useCaseFactory = this.viewModel.useCaseFactory;
        String name = this.projectName;
        Intrinsics.checkParameterIsNotNull(useCaseFactory, "useCaseFactory");
        Intrinsics.checkParameterIsNotNull(name, "projectName");
        try {
            // Lets the catch below compile; the Kotlin use cases declare no throws
            if (false) {
                throw (ProjectStateException) null;
            }
            String storedName = useCaseFactory.getDesanitizeProjectUseCase().desanitizeName(name);
            ProjectBackupManager projectUseCase = useCaseFactory.getProjectUseCase();
            Objects.requireNonNull(projectUseCase);
            Intrinsics.checkParameterIsNotNull(storedName, "projectName");
            ProjectInfoRepository repository = projectUseCase.projectRepository;
            // An unset repository throws UninitializedPropertyAccessException, which neither catch
            // below handles, so it reaches the caller.
            if (repository == null) {
                Intrinsics.throwUninitializedPropertyAccessException("projectRepository");
                throw null;
            }
            Intrinsics.checkParameterIsNotNull(storedName, "projectName");
            File file = repository.geoPackageManager.getFile(storedName);
            Intrinsics.checkExpressionValueIsNotNull(file, "geoPackageManager.getFile(projectName)");
            String absolutePath = file.getAbsolutePath();
            Intrinsics.checkExpressionValueIsNotNull(absolutePath, "filePath");
            // Every case-sensitive occurrence of the stored name in the absolute path is replaced,
            // not only the last segment. For example, stored x, name y and path /files/x give
            // /files/y.gpkg.
            String targetPath = kotlin.text.StringsKt.replace(absolutePath, storedName, name, false) + ".gpkg";
            File renamedFile = new File(targetPath);
            // Renames to the display name unless the file already ends in .gpkg
            File result = !kotlin.text.StringsKt.endsWith(absolutePath, ".gpkg", false) && file.renameTo(renamedFile) ? renamedFile : file;
            return new FileResult(result);
        } catch (ProjectStateException e) {
            return new FailureResult(CopyFailReason.NOT_ENOUGH_SPACE);
        } catch (GeoPackageException e) {
            return new FailureResult(CopyFailReason.UNK);
        }
    }
}
