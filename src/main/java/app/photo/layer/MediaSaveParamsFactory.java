/*
 * Creates a new PhotoNameResolver on every get(). Its repository comes from the Tagged provider
 * and its photoRepository from the MediaStore2 provider, and it is returned as Object.
 */
package app.photo.layer;

import app.geopackage.layers.MediaStore2;
import model.marker.Tagged;
import javax.inject.Provider;

public final class MediaSaveParamsFactory implements Provider<Object> {

  public final Provider<Tagged> taggedProvider;
  public final Provider<MediaStore2> repositoryProvider;

  public MediaSaveParamsFactory(Provider<Tagged> taggedProvider,
      Provider<MediaStore2> repositoryProvider) {
    this.taggedProvider = taggedProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public Object get() {
    PhotoNameResolver result = new PhotoNameResolver();
    result.repository = this.taggedProvider.get();
    result.photoRepository = this.repositoryProvider.get();
    return result;
  }
}
