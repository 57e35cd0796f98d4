/*
 * Shared media handling for layers whose fields hold media names, with the MediaStore2 and a name
 * rule supplied by a subclass. Each store access opens the project GeoPackage by name through the
 * store's geoPackageManager, does one read or write, and closes it even on failure, so no
 * connection outlives a call. adjustLayers edits a LayerUpdateParams in place: it blanks removed
 * media fields, picks unique names for added media and writes those names into the matching rows.
 * Its mediaModels and removedMedias have the shapes saveMedias and deleteMedias take.
 */
package app.photo.layer;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.j256.ormlite.stmt.DeleteBuilder;

import app.geopackage.layers.MediaStore2;
import app.layer.item.LayerItemRow;
import app.layer.item.MediaFile;
import model.marker.Tagged;
import mil.nga.geopackage.GeoPackage;

/**
 * Base media sub use case
 */
public abstract class BaseMediaUseCase {

  /**
   * Set by the factories from a Provider<Tagged>.
   */
  public Tagged repository;

  public abstract MediaStore2 getRepository();

  /**
   * Text placed between a media's path and extension when adjustLayers builds names; an empty
   * result switches renaming off.
   */
  public abstract String getMediaValueRule(String projectName,
      String layerName, Map<String, LayerItemRow> layerItemRowMap);

  /**
   * Save every media that has a full path into the project GeoPackage
   */
  public final void saveMedias(String projectName,
      Map<String, MediaFile> mediaMap) {
    for (String key : mediaMap.keySet()) {
      MediaFile mediaModel = mediaMap.get(key);
      // Null entries and media without a full path are skipped. Each remaining media opens and
      // closes the GeoPackage on its own, closing before rethrowing on failure.
      if (mediaModel != null && mediaModel.hasFullPath()) {
        MediaStore2 mediaStore = this.getRepository();
        GeoPackage geoPackage = null;
        try {
          geoPackage = mediaStore.geoPackageManager.open(projectName);
          mediaStore.save(geoPackage, mediaModel);
        } catch (Throwable e) {
          if (geoPackage != null) {
            geoPackage.close();
          }
          throw e;
        }
        geoPackage.close();
      }
    }
  }

  /**
   * Adjust medias names for duplicates in project
   */
  public final AdjustedLayersWithMediaNames adjustLayers(LayerUpdateParams params) {
    // The caller's map is edited and handed back in the result as the same reference.
    Map<String, LayerItemRow> layerFields = params.filledValues;
    String valueForMediaNameRule = this
        .getMediaValueRule(params.projectName, params.layerName, layerFields);

    ArrayList<String> altNames = new ArrayList<>();

    ArrayList<String> itemsToRemove = new ArrayList<>();

    for (String name : params.removedMedias) {
      LayerItemRow layerItem = layerFields.get(name);
      if (layerItem != null) {
        // The old stored value is kept for later deletion, then the field is blanked; a removed
        // name with no row is ignored. For example, a field holding a.jpg adds a.jpg to
        // itemsToRemove and is left empty.
        itemsToRemove.add(String.valueOf(layerItem.value));
        layerItem.value = "";
        layerFields.put(name, layerItem);
      }
    }

    for (String key : params.addedMedias.keySet()) {
      MediaFile mediaModel = params.addedMedias.get(key);
      if (mediaModel != null && mediaModel.hasFullPath()) {
        // With an empty rule the media keeps its current full path.
        if (valueForMediaNameRule.length() > 0) {
          String projectName = params.projectName;
          // With getPath() a, rule b and getExtension() .c, the first try is ab.c and later tries
          // are ab_1.c, ab_2.c and so on.
          String candidate = mediaModel.getPath() + valueForMediaNameRule + mediaModel.getExtension();
          int suffix = 1;

          // Append an increasing suffix until the name is free in the project and in this batch
          while (true) {
            MediaStore2 mediaStore = this.getRepository();
            GeoPackage geoPackage = null;
            boolean exists;
            try {
              geoPackage = mediaStore.geoPackageManager.open(projectName);
              Boolean contained = mediaStore.mediaDao(geoPackage).contains(candidate);
              exists = contained.booleanValue();
            } catch (Throwable e) {
              if (geoPackage != null) {
                geoPackage.close();
              }
              throw e;
            }
            geoPackage.close();

            // altNames catches two added media in this batch picking the same name, since names
            // chosen here are not yet stored in the GeoPackage.
            if (!exists && !altNames.contains(candidate)) {
              altNames.add(candidate);
              // The name is set on the media object itself, which is the same object returned in
              // mediaModels.
              mediaModel.setFullPath(candidate);
              break;
            }

            candidate = mediaModel.getPath() + valueForMediaNameRule + "_" + suffix
                + mediaModel.getExtension();
            ++suffix;
          }
        }

        // The row with the same key as the media receives the final full path; media with no
        // matching row still appear in the result.
        LayerItemRow layerItem = layerFields.get(key);
        if (layerItem != null) {
          layerItem.value = mediaModel.getFullPath();
          layerFields.put(key, layerItem);
        }
      }
    }

    return new AdjustedLayersWithMediaNames(layerFields, params.addedMedias, itemsToRemove);
  }

  /**
   * Get media record from GeoPackage
   */
  public final MediaFile getMedia(String projectName, String name) {
    MediaStore2 mediaStore = this.getRepository();
    GeoPackage geoPackage = null;

    MediaFile media;
    try {
      geoPackage = mediaStore.geoPackageManager.open(projectName);
      media = mediaStore.load(geoPackage, name);
    } finally {
      if (geoPackage != null) {
        geoPackage.close();
      }

    }

    return media;
  }

  /**
   * Read a value from the project GeoPackage, empty when nothing is stored
   */
  public final String getDefaultLayerName(String projectName) {
    MediaStore2 mediaStore = this.getRepository();
    GeoPackage geoPackage = null;

    String prefix;
    try {
      geoPackage = mediaStore.geoPackageManager.open(projectName);
      prefix = mediaStore.getProjectPrefix(geoPackage);
    } finally {
      if (geoPackage != null) {
        geoPackage.close();
      }

    }

    return prefix != null ? prefix : "";
  }

  public final void deleteMedias(String projectName, List<String> removedMedias) {
    for (String path : removedMedias) {
      MediaStore2 mediaStore = this.getRepository();
      GeoPackage geoPackage = null;

      try {
        geoPackage = mediaStore.geoPackageManager.open(projectName);

        try {
          DeleteBuilder builder = mediaStore.mediaDao(geoPackage).deleteBuilder();
          builder.where().eq("Name", path);
          // Deletes every row whose Name column equals the path. An SQLException is printed and
          // the loop moves on to the next path, while finally still closes the GeoPackage.
          builder.delete();
        } catch (SQLException e) {
          e.printStackTrace();
        }
      } finally {
        if (geoPackage != null) {
          geoPackage.close();
        }

      }
    }

  }
}
