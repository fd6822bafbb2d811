/*
 * Kinds of bundled content, each able to create its own loader, with DRAWABLE using the drawable
 * resource loader.
 */
package eu.pelravex.vas.staticcontent;

public enum LocalContentType {

  DRAWABLE {
    @Override
    public ContentLoader createReader() {
      return ResourceContentLoader.drawableLoader();
    }
  };

  public abstract ContentLoader createReader();
}
