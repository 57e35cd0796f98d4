/*
 * Base for saving and updating feature rows in a layer while keeping picture and audio files in
 * their own stores in step with the row. save and update write media first, renaming photos from a
 * PhotoID column value when a validation rule names one, then write the row built by buildRequest
 * through the layer's writer. loadFields goes the other way, swapping stored file names for
 * PhotoFile and NamedBytes objects. Every store call is keyed by newKey, the name of layerInfo, so
 * layerInfo, dataSource and both stores must be set before use.
 */
package app.layer.task;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.google.android.gms.maps.model.LatLng;

import app.geopackage.query.AudioChunkStore;
import app.geopackage.query.AudioInsertion;
import app.geopackage.query.AudioSizeQuery;
import app.geopackage.query.ShapeIdFinder;
import app.geopackage.query.FeatureRowSource;
import app.geopackage.query.ShapeRowLookup;
import app.geopackage.query.FeatureRowConverter2;
import app.geopackage.query.LabelLookup;
import app.geopackage.query.PhotoChunkStore;
import app.geopackage.query.PhotoDeleter;
import app.geopackage.query.PhotoExistsCheck;
import app.geopackage.query.PhotoInsertAction;
import app.geopackage.query.PhotoLookup;
import app.geopackage.query.ValidationRuleService;
import app.models.LabeledFeatures;
import app.models.NamedBytes;
import app.models.PhotoFile;
import app.sync.SyncController;
import app.model.FieldSpec;
import app.parameters.FieldType2;
import map.layer.marker.Editable2;
import map.layer.marker.Renderable;
import map.layer.marker.Savable;
import map.layer.marker.Selectable;
import app.map.util.MapDomainUtils;

public abstract class EditUseCase<T extends EditableItem> {
    /**
     * Cast to ValidationRuleService wherever rules are read, so it must implement that type.
     */
    public Savable dataSource;
    public Editable2 layerRepo;
    /**
     * Its name is the key for every store access, through newKey and directly in createUniqueName.
     */
    public SyncController layerInfo;
    public PhotoChunkStore pictureStore;
    public AudioChunkStore audioStore;

    /**
     * Keeps PICTURE fields in input order; the argument list is not changed.
     */
    public final List<FieldSpec> filterPictures(List<FieldSpec> filteredFields) {
        List<FieldSpec> pictureEntries = new ArrayList<>();
        for (FieldSpec entry : filteredFields) {
            if (entry.fieldType == FieldType2.PICTURE) {
                pictureEntries.add(entry);
            }
        }
        return pictureEntries;
    }

    /**
     * Keeps AUDIO fields in input order; the argument list is not changed.
     */
    public final List<FieldSpec> filterAudio(List<FieldSpec> filteredFields) {
        List<FieldSpec> audioEntries = new ArrayList<>();
        for (FieldSpec entry : filteredFields) {
            if (entry.fieldType == FieldType2.AUDIO) {
                audioEntries.add(entry);
            }
        }
        return audioEntries;
    }

    /**
     * Looks up which column the PhotoID_Field rule names, then returns the value of the first
     * field with that name. Returns "" when no rule column exists, no field matches, or the
     * matching field's value is null.
     */
    public final String findPhotoIdValue(List<FieldSpec> filteredFields, String rowType) {
        Map<String, ?> columnsFromRule = ((ValidationRuleService) dataSource).getFieldsForRuleValues(rowType, layerInfo.getName(), new String[]{"PhotoID_Field"});
        if (columnsFromRule.isEmpty()) {
            return "";
        }
        // Only the first key is used; lowercasing both sides makes the name match
        // case-insensitive.
        String columnName = columnsFromRule.keySet().iterator().next().toLowerCase();
        String photoIdValue = "";
        for (FieldSpec field : filteredFields) {
            if (!field.name.toLowerCase().equals(columnName)) {
                continue;
            }
            // A null value leaves "" and still ends the search at the break below.
            if (field.defaultValue != null) {
                photoIdValue = String.valueOf(field.defaultValue);
                // String.valueOf on a whole Double gives "42.0"; the steps below turn it into
                // "42", while 42.5 stays "42.5" and unparsable text is kept as is.
                if (!photoIdValue.isEmpty() && field.fieldType == FieldType2.DOUBLE) {
                    boolean isInteger;
                    try {
                        double asDouble = Double.parseDouble(photoIdValue);
                        isInteger = false;
                        if (field.fieldType == FieldType2.DOUBLE) {
                            if (asDouble % 1.0d == 0.0d) {
                                isInteger = true;
                            }
                        }
                        if (isInteger) {
                            photoIdValue = String.valueOf((long) asDouble);
                        }
                    } catch (NumberFormatException e) {
                        // No action needed if the value is not a valid double
                    }
                }
            }
            // Stops at the first name match, so later fields with the same name are ignored.
            break;
        }
        return photoIdValue;
    }

    /**
     * Decides whether photos get names built from the PhotoID value.
     */
    public final boolean hasPhotoIdField(String rowType) {
        return ((ValidationRuleService) dataSource).hasValidationRules(rowType, layerInfo.getName(), new String[]{"PhotoID_Field"});
    }

    /**
     * Updates row id. Each picture field is compared with the name stored in the current row: a
     * null value deletes the old photo, a PhotoFile with a different name replaces it, and the
     * same name leaves it alone. Media is written before the row, which is then written through
     * ShapeRowLookup.
     */
    public Long update(Long id, List<LatLng> coords, String rowType, List<FieldSpec> filteredFields) {
        List<FieldSpec> pictureFields = filterPictures(filteredFields);
        boolean useDynamicPhotoName = hasPhotoIdField(rowType);
        String photoIdValue = "";
        // Names chosen during this call, so two pictures sharing one PhotoID value get distinct
        // suffixes.
        List<String> nameTracker = new ArrayList<>();
        if (useDynamicPhotoName) {
            photoIdValue = findPhotoIdValue(filteredFields, rowType);
        }
        for (FieldSpec pictureField : pictureFields) {
            if (pictureField != null) {
                FeatureRowSource recordStore = (FeatureRowSource) getRecordStore();
                // Reads the name held in the row before any change; the result is cast to String.
                String previousPictureName = (String) recordStore.geoPackageOpener.openAndApply(newKey(), new LabelLookup(recordStore, id, pictureField.name, rowType));
                if (pictureField.defaultValue == null) {
                    // An empty stored name means no photo was attached, so there is nothing to
                    // delete.
                    if (!previousPictureName.isEmpty()) {
                        pictureStore.opener.withGeoPackage(newKey(), new PhotoDeleter(pictureStore, previousPictureName));
                    }
                } else {
                    // When isMediaValue rejects the value, the field is skipped and the stored
                    // photo stays.
                    if (!MapDomainUtils.isMediaValue(pictureField)) {
                        continue;
                    }
                    PhotoFile photoFile = (PhotoFile) pictureField.defaultValue;
                    // Replaces unless a stored name exists and equals the new one. Example: stored
                    // "a.jpg", new "a.jpg" skips; stored "" always inserts. The comparison uses
                    // the name before renaming.
                    if ((!previousPictureName.isEmpty() && photoFile.getFileName().equals(previousPictureName)) ? false : true) {
                        if (!previousPictureName.isEmpty()) {
                            // The old file is deleted before the new one is inserted.
                            pictureStore.opener.withGeoPackage(newKey(), new PhotoDeleter(pictureStore, previousPictureName));
                        }
                        if (!photoIdValue.isEmpty()) {
                            String uniqueName = createUniqueName(photoFile, photoIdValue, nameTracker);
                            nameTracker.add(uniqueName);
                            photoFile.setFileName(uniqueName);
                        }
                        pictureStore.opener.withGeoPackage(newKey(), new PhotoInsertAction(pictureStore, photoFile));
                    }
                }
            }
        }
        // Audio uses isPhotoValue as its test. The new recording is inserted whenever the value
        // passes, even with an unchanged name; the old name goes to storeAudio, the same call
        // deleteAudioFiles makes, when names differ or the value fails the test.
        for (FieldSpec audioField : filterAudio(filteredFields)) {
            if (audioField != null) {
                FeatureRowSource recordStore = (FeatureRowSource) getRecordStore();
                String previousAudioName = (String) recordStore.geoPackageOpener.openAndApply(newKey(), new LabelLookup(recordStore, id, audioField.name, rowType));
                if (MapDomainUtils.isPhotoValue(audioField)) {
                    if (!((NamedBytes) audioField.defaultValue).fileName.equals(previousAudioName)) {
                        audioStore.storeAudio(previousAudioName, newKey());
                    }
                    NamedBytes audioFile = (NamedBytes) audioField.defaultValue;
                    audioStore.opener.withGeoPackage(newKey(), new AudioInsertion(audioStore, audioFile));
                } else {
                    audioStore.storeAudio(previousAudioName, newKey());
                }
            }
        }
        Renderable layerUseCase = getLayerUseCase();
        LabeledFeatures request = buildRequest(coords, rowType, filteredFields);
        String key = newKey();
        // getLayerUseCase must return a FeatureRowConverter2, or this cast fails.
        FeatureRowConverter2 writer = (FeatureRowConverter2) layerUseCase;
        return (Long) writer.geoPackageOpener.openAndApply(key, new ShapeRowLookup(writer, request, id));
    }

    /**
     * Creates a new row: media first, then the row through ShapeIdFinder, returning the Long that
     * action yields.
     */
    public Long save(List<LatLng> coords, String rowType, List<FieldSpec> filteredFields) {
        List<FieldSpec> pictureFields = filterPictures(filteredFields);
        boolean useDynamicPhotoName = hasPhotoIdField(rowType);
        String photoIdValue = "";
        List<String> nameTracker = new ArrayList<>();
        if (useDynamicPhotoName) {
            photoIdValue = findPhotoIdValue(filteredFields, rowType);
        }
        for (FieldSpec pictureField : pictureFields) {
            if (MapDomainUtils.isMediaValue(pictureField)) {
                PhotoFile photoFile = (PhotoFile) pictureField.defaultValue;
                // An empty file name means no photo was chosen, so nothing is stored for this
                // field.
                if (photoFile.getFileName().length() == 0) {
                    continue;
                }
                if (!photoIdValue.isEmpty()) {
                    String uniqueName = createUniqueName(photoFile, photoIdValue, nameTracker);
                    nameTracker.add(uniqueName);
                    photoFile.setFileName(uniqueName);
                }
                pictureStore.opener.withGeoPackage(newKey(), new PhotoInsertAction(pictureStore, photoFile));
            }
        }
        // Only audio values passing isPhotoValue are inserted; others are ignored.
        for (FieldSpec audioField : filterAudio(filteredFields)) {
            if (MapDomainUtils.isPhotoValue(audioField)) {
                NamedBytes audioFile = (NamedBytes) audioField.defaultValue;
                audioStore.opener.withGeoPackage(newKey(), new AudioInsertion(audioStore, audioFile));
            }
        }
        Renderable layerUseCase = getLayerUseCase();
        LabeledFeatures request = buildRequest(coords, rowType, filteredFields);
        String key = newKey();
        FeatureRowConverter2 writer = (FeatureRowConverter2) layerUseCase;
        return (Long) writer.geoPackageOpener.openAndApply(key, new ShapeIdFinder(writer, request));
    }

    // Appends _1, _2, ... until the name is neither stored nor already used in this batch.
    public final String createUniqueName(PhotoFile photoFile, String photoIdValue, List<String> usedPhotos) {
        // Example with path "p/", id "42" and extension ".jpg": tries p/42.jpg, then p/42_1.jpg,
        // p/42_2.jpg; counter 1 adds no suffix.
        String uniqueFileName;
        int counter = 1;
        boolean fileExists;
        do {
            uniqueFileName = photoFile.getPath() + photoIdValue + photoFile.getExtension();
            fileExists = false;
            if (counter > 1) {
                uniqueFileName = photoFile.getPath() + photoIdValue + "_" + (counter - 1) + photoFile.getExtension();
            }
            // A null answer from the existence check counts as not stored.
            Boolean success = (Boolean) pictureStore.opener.openAndApply(layerInfo.getName(), new PhotoExistsCheck(pictureStore, uniqueFileName));
            if (success != null) {
                fileExists = success;
            }
            counter++;
        } while (fileExists || usedPhotos.contains(uniqueFileName));
        return uniqueFileName;
    }

    /**
     * Called by SingleEditTask with the task's layer name as row type.
     */
    public abstract void applyItem(T entity, String rowType);

    /**
     * Called by FieldUpdater with the fields resolved against the layer's columns.
     */
    public abstract void applyFields(T entity, String rowType, List<FieldSpec> filteredFields);

    /**
     * The result is cast to FeatureRowConverter2 in save and update.
     */
    public abstract Renderable getLayerUseCase();

    /**
     * May return null; loadFields then yields an empty list.
     */
    public abstract LabeledFeatures loadFeature(long id, String rowType);

    /**
     * FieldUpdater casts the result to ColumnNameProvider.
     */
    public abstract Editable2 getFieldSource();

    /**
     * update casts the result to FeatureRowSource to read stored media names.
     */
    public abstract Selectable getRecordStore();

    /**
     * Layer name used as the key for every store and rule lookup here.
     */
    public String newKey() {
        return layerInfo.getName();
    }

    /**
     * Loads a feature's fields and turns media columns named by the Photo and Audio rules into
     * file objects, looked up by the stored names.
     */
    public List<FieldSpec> loadFields(long id, String rowType) {
        LabeledFeatures feature = loadFeature(id, rowType);
        if (feature == null) {
            return new ArrayList<>();
        }
        List<String> photoFields = ((ValidationRuleService) dataSource).getFieldNamesForRule(rowType, newKey(), "Parameter", "Photo");
        if (!photoFields.isEmpty()) {
            for (FieldSpec field : feature.features) {
                if (photoFields.contains(field.name)) {
                    Object value = field.defaultValue;
                    String photoName;
                    if (value != null) {
                        photoName = value.toString();
                    } else {
                        photoName = null;
                    }
                    if (photoName != null) {
                        PhotoFile photoFile = (PhotoFile) pictureStore.opener.openAndApply(newKey(), new PhotoLookup(pictureStore, photoName));
                        if (photoFile != null) {
                            field.defaultValue = photoFile;
                        }
                    }
                    // The type is set even when the value is null or no photo was found, leaving
                    // the raw value in place.
                    field.fieldType = FieldType2.PICTURE;
                }
            }
        }
        List<String> audioFields = ((ValidationRuleService) dataSource).getFieldNamesForRule(rowType, newKey(), "Parameter", "Audio");
        if (!audioFields.isEmpty()) {
            for (FieldSpec field : feature.features) {
                if (audioFields.contains(field.name)) {
                    Object value = field.defaultValue;
                    String audioName;
                    if (value != null) {
                        audioName = value.toString();
                    } else {
                        audioName = null;
                    }
                    if (audioName != null) {
                        NamedBytes audioFile = audioStore.opener.openAndApply(newKey(), new AudioSizeQuery(audioStore, audioName));
                        if (audioFile != null) {
                            // A nameless recording with at most one byte counts as empty.
                            boolean isEmpty = false;
                            if (audioFile.fileName.length() == 0) {
                                byte[] bytes = audioFile.data;
                                if (bytes.length == 0 || bytes.length == 1) {
                                    isEmpty = true;
                                }
                            }
                            if (!isEmpty) {
                                field.defaultValue = audioFile;
                            }
                        }
                    }
                    // As with pictures, the type is set whether or not a recording was found.
                    field.fieldType = FieldType2.AUDIO;
                }
            }
        }
        // Returns the feature's own list, changed in place.
        return feature.features;
    }

    /**
     * Builds the row to write; shared by save and update.
     */
    public abstract LabeledFeatures buildRequest(List<LatLng> coords, String rowType, List<FieldSpec> filteredFields);

    /**
     * Collects names from PICTURE fields whose value is neither null nor "", expecting a PhotoFile
     * there, then hands each name to storePhoto under the layer key.
     */
    public void deletePictureFiles(List<FieldSpec> fields) {
        List<String> filesToDelete = new ArrayList<>();
        for (FieldSpec field : fields) {
            if (field.fieldType != FieldType2.PICTURE || field.defaultValue == null || (field.defaultValue instanceof String && field.defaultValue.equals(""))) {
                continue;
            }
            PhotoFile photoFile = (PhotoFile) field.defaultValue;
            if (photoFile != null) {
                filesToDelete.add(photoFile.getFileName());
            }
        }
        for (String fileName : filesToDelete) {
            pictureStore.storePhoto(fileName, newKey());
        }
    }

    /**
     * Same as deletePictureFiles for AUDIO fields, expecting NamedBytes values and calling
     * storeAudio.
     */
    public void deleteAudioFiles(List<FieldSpec> fields) {
        List<String> filesToDelete = new ArrayList<>();
        for (FieldSpec field : fields) {
            if (field.fieldType != FieldType2.AUDIO || field.defaultValue == null || (field.defaultValue instanceof String && field.defaultValue.equals(""))) {
                continue;
            }
            NamedBytes photoFile = (NamedBytes) field.defaultValue;
            if (photoFile != null) {
                filesToDelete.add(photoFile.fileName);
            }
        }
        for (String fileName : filesToDelete) {
            audioStore.storeAudio(fileName, newKey());
        }
    }
}
