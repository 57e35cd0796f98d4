package app.photo.layer;

import app.geopackage.layers.MediaStore2;
import model.marker.Tagged;
import v1.a.a;

public final class MediaSaveParamsFactory implements a<Object> {

  public final a<Tagged> taggedProvider;
  public final a<MediaStore2> repositoryProvider;

  public MediaSaveParamsFactory(a<Tagged> taggedProvider,
      a<MediaStore2> repositoryProvider) {
    this.taggedProvider = taggedProvider;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Builds a new PhotoNameResolver per call, setting repository and then photoRepository from
   * their providers.
   */
  @Override
  public Object get() {
    PhotoNameResolver result = new PhotoNameResolver();
    result.repository = this.taggedProvider.get();
    result.photoRepository = this.repositoryProvider.get();
    return result;
  }
}
