package app.client.mobile.domain.service.themes;

import app.client.mobile.data.repository.ThemeRepositoryImpl;
import app.sync.SyncController;

/**
 * Gives the theme tab the themes of the current project: the repository reads them, database names
 * the project's GeoPackage.
 */
public class ThemeService {
    public final ThemeRepositoryImpl repository;
    public final SyncController database;

    public ThemeService(ThemeRepositoryImpl repository, SyncController database) {
        this.repository = repository;
        this.database = database;
    }
}
