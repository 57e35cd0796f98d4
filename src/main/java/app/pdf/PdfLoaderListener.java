/*
 * Member-less listener type; PdfLoaderTask casts it to HelpActivity.
 */
package app.pdf;

public interface PdfLoaderListener {
}
