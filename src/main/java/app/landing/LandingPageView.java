/*
 * Member-less view type; the presenter casts it to LandingPageActivity.
 */
package app.landing;

public interface LandingPageView {
}
