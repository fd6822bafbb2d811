package eu.pelravex.vas.staticcontent;

/**
 * Called once for each enqueued request when its batch resolves it.
 */
public interface FileReadyCallback {
  /** Local filename will be null, if content could not be retrieved */
  void onFileReady(String filename);
}
