/*
 * Lets form fields get static content through a queue. Each value setter that is enqueued goes
 * straight to the content manager, always bound to the key and reader given at construction.
 */
package eu.pelravex.vas.staticcontent;

import eu.pelravex.form.ValueSetter;
import eu.pelravex.operations.Queue;
import eu.pelravex.vas.staticcontent.download.ContentReader;
import eu.pelravex.vas.staticcontent.download.StaticContentManager;

/**
 * Queue that hands each value setter to contentStore.load, always with the same key and reader.
 */
public class StaticContentFormBinder<V> implements Queue<ValueSetter<V>> {

  private String key;

  private ContentReader<? extends V> source;

  private StaticContentManager contentStore;

  public StaticContentFormBinder(StaticContentManager contentStore, String key,
      ContentReader<? extends V> source) {
    this.contentStore = contentStore;
    this.key = key;
    this.source = source;
  }

  @Override
  public void enqueue(ValueSetter<V> callback) {
    // Nothing is held here, so whether and when the setter gets its value is left to
    // contentStore.load.
    contentStore.load(key, source, callback);
  }
}
