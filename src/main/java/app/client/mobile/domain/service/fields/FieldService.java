package app.client.mobile.domain.service.fields;

import java.util.List;

import app.client.mobile.data.repository.FieldRepositoryImpl;
import app.client.mobile.domain.entity.fields.FieldInfo;
import app.client.mobile.domain.entity.fields.FieldReference;
import app.sync.SyncController;

/**
 * Gives the theme tab the fields of a layer in the current project, so it offers only fields that
 * can color features.
 */
public class FieldService {
    public final FieldRepositoryImpl fieldRepository;
    public final SyncController database;

    public FieldService(FieldRepositoryImpl fieldRepository, SyncController database) {
        this.fieldRepository = fieldRepository;
        this.database = database;
    }

    public List<FieldInfo> getFields(String layerName) {
        return fieldRepository.getFields(layerName, database.getName());
    }

    /**
     * True when one of the references names this field.
     */
    public boolean isReferenced(String fieldName, List<FieldReference> references) {
        for (FieldReference reference : references) {
            if (reference.fieldName.equals(fieldName)) {
                return true;
            }
        }
        return false;
    }
}
