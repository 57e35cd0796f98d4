/*
 * Wraps the injected ContentResolver in a new ContentResolverHolder on every get(), calling the
 * provider once per call.
 */
package app.resolver;

import android.content.ContentResolver;

import javax.inject.Provider;

public final class ContentResolverFactory implements Provider<Object> {

  public final Provider<ContentResolver> provider;

  public ContentResolverFactory(Provider<ContentResolver> provider) {
    this.provider = provider;
  }

  @Override
  public Object get() {
    ContentResolverHolder result = new ContentResolverHolder();
    result.contentResolver = provider.get();
    return result;
  }
}
