/*
 * Reads one page of layer items from the AttributesDao that AttributesDaoRunner passes to use. It
 * opens a cursor over all rows, moves it just before startingPosition and lets readRows collect up
 * to count items, closing the cursor whether or not reading throws.
 */
package app.geopackage.layers;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.io.CloseableKt;
import app.geopackage.query.usage.DaoUsage;
import app.layer.item.LayerItem;
import mil.nga.geopackage.GeoPackageException;
import mil.nga.geopackage.attributes.AttributesCursor;
import mil.nga.geopackage.attributes.AttributesDao;

public final class PagedRowsQuery implements DaoUsage {
    public final LayerItemsRepository repository;
    public final LayerFilter layerFilter;
    public final int startingPosition;
    public final int count;

    public PagedRowsQuery(
        LayerItemsRepository repository,
        LayerFilter layerFilter,
        int startingPosition,
        int count
    ) {
        this.repository = repository;
        this.layerFilter = layerFilter;
        this.startingPosition = startingPosition;
        this.count = count;
    }

    @Override
    public Object use(Object obj) {
        AttributesDao dao = (AttributesDao) obj;

        LayerItemsRepository repository = this.repository;
        List<String> invisibleFields = layerFilter.invisibleFields;
        int startingPosition = this.startingPosition;
        int count = this.count;

        Objects.requireNonNull(repository);
        ArrayList result = new ArrayList();

        try {
            AttributesCursor attributesCursor = dao.queryForAll();
            try {
                // Cursor positions start at 0 and -1 is before the first row, so readRows' first
                // moveToNext lands on startingPosition: 0 moves to -1 and reads row 0, 500 moves
                // to 499 and reads row 500.
                attributesCursor.moveToPosition(startingPosition - 1);
                List rows = repository.readRows(attributesCursor, invisibleFields,
                        startingPosition, count);
                result.addAll(rows);
            } catch (Throwable error) {

                try {
                    throw error;
                } catch (Throwable rethrown) {
                    // closeFinally closes the cursor and attaches any close failure to the
                    // original error as suppressed, then the original error is rethrown.
                    CloseableKt.closeFinally((Closeable) attributesCursor,
                            error);
                    throw rethrown;
                }
            }

            CloseableKt.closeFinally((Closeable) attributesCursor,
                    (Throwable) null);
            return result;
        } catch (GeoPackageException e) {
            // A GeoPackageException from the query or from reading yields an empty list, since
            // rows are added only after readRows returns.
            return result;
        }
    }

    @Override
    public Object createDefault() {
        return new ArrayList<LayerItem>();
    }
}
