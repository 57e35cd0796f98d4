package app.resolver;

import android.content.ContentResolver;

import v1.a.a;

public final class ContentResolverFactory implements a<Object> {

  public final a<ContentResolver> provider;

  public ContentResolverFactory(a<ContentResolver> provider) {
    this.provider = provider;
  }

  /**
   * Each call builds a new holder and asks the provider again.
   */
  @Override
  public Object get() {
    ContentResolverHolder result = new ContentResolverHolder();
    result.contentResolver = provider.get();
    return result;
  }
}
