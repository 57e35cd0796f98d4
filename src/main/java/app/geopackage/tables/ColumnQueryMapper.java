package app.geopackage.tables;

import androidx.arch.core.util.Function;

import app.coroutines.CoroutineDispatchers;
import app.livedata.util.AppUtils;

/**
 * Used as the switchMap function in EditableStatusRepository; each call returns a new LiveData
 * that runs on the background dispatcher.
 */
public final class ColumnQueryMapper<I, O>
implements Function {
    public final EditableStatusRepository repository;

    public ColumnQueryMapper(EditableStatusRepository editableStatusRepository) {
        this.repository = editableStatusRepository;
    }

    @Override
    public Object apply(Object tableName) {
        return AppUtils.liveData(CoroutineDispatchers.background, 0L, new AttributeTableLoader(null, this), 2);
    }
}
