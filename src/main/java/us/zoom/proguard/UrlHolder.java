/*
 * Holds one URL string, set in the constructor and never changed.
 */
package us.zoom.proguard;

public class UrlHolder {
  private String url;


  public UrlHolder(final String url) {
    this.url = url;
  }

  public String getUrl() {
    return url;
  }
}
