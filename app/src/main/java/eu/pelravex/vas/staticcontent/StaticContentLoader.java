/*
 * Runs a static content lookup for one key: it wraps the manager, the input and a fresh
 * ContentResultHandler in a StaticContentFormBinder and hands that to the FormBinder under the
 * prefixed key. Right after binding, it calls cancelAll on the manager.
 */
package eu.pelravex.vas.staticcontent;

import eu.pelravex.form.ValueSetter;
import eu.pelravex.vas.base.OperationRunner;
import eu.pelravex.vas.logic.FormBinder;
import eu.pelravex.vas.staticcontent.download.ContentResultHandler;
import eu.pelravex.vas.staticcontent.download.StaticContentManager;

public class StaticContentLoader implements OperationRunner<String, String> {
    private FormBinder executor;
    private String keyPrefix;
    private StaticContentManager cache;

    public StaticContentLoader(FormBinder executor, String keyPrefix) {
        this(executor, keyPrefix, new StaticContentManager());
    }

    public StaticContentLoader(FormBinder executor, String keyPrefix, StaticContentManager cache) {
        this.executor = executor;
        this.keyPrefix = keyPrefix;
        this.cache = cache;
    }

    @Override
    public void run(ValueSetter<? super String> output, String input) {
        StaticContentFormBinder<String> source = new StaticContentFormBinder<String>(cache, input, new ContentResultHandler());
        // For prefix "img:" and input "a.png" the bind key is "img:a.png".
        executor.bindOrDefer(keyPrefix + input, output, source);
        cache.cancelAll();
    }
}
