/*
 * Holds one ContentResolver, set directly by ContentResolverFactory.
 */
package app.resolver;

import android.content.ContentResolver;

public final class ContentResolverHolder {

  public ContentResolver contentResolver;

}
