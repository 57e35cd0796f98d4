/*
 * Creates a new AudioLayerMediaUseCase on every get() and assigns two fields directly: the
 * inherited Tagged repository, and the MediaStore2 that getRepository later returns. The result is
 * typed as Object.
 */
package app.photo.layer;

import app.geopackage.layers.MediaStore2;
import model.marker.Tagged;
import javax.inject.Provider;

public final class AudioLayerUseCaseFactory implements Provider<Object> {

  public final Provider<Tagged> taggedProvider;
  public final Provider<MediaStore2> repositoryProvider;

  public AudioLayerUseCaseFactory(Provider<Tagged> taggedProvider,
      Provider<MediaStore2> repositoryProvider) {
    this.taggedProvider = taggedProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public Object get() {
    AudioLayerMediaUseCase result = new AudioLayerMediaUseCase();
    result.repository = this.taggedProvider.get();
    result.audioRepository = this.repositoryProvider.get();
    return result;
  }
}
