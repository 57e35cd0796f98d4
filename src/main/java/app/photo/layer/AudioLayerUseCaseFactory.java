package app.photo.layer;

import app.geopackage.layers.MediaStore2;
import model.marker.Tagged;
import v1.a.a;

public final class AudioLayerUseCaseFactory implements a<Object> {

  public final a<Tagged> taggedProvider;
  public final a<MediaStore2> repositoryProvider;

  public AudioLayerUseCaseFactory(a<Tagged> taggedProvider,
      a<MediaStore2> repositoryProvider) {
    this.taggedProvider = taggedProvider;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * New instance per call; fills the base repository and the audioRepository that getRepository
   * reads.
   */
  @Override
  public Object get() {
    AudioLayerMediaUseCase result = new AudioLayerMediaUseCase();
    result.repository = this.taggedProvider.get();
    result.audioRepository = this.repositoryProvider.get();
    return result;
  }
}
