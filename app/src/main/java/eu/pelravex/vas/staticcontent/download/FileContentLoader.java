/*
 * Task that reads a stream with a ContentReader and passes the result, or null on failure, to a
 * ValueSetter. computeWhole does the reading and onWholeComputed hands the result to the handler.
 * A stream can come from two places: the static load method supplies one directly, and onFileReady
 * opens a file path. Both then call execute. The stream field is shared state between these steps,
 * and computeWhole closes it once reading ends.
 */
package eu.pelravex.vas.staticcontent.download;

import android.util.Log;

import eu.pelravex.form.ValueSetter;
import eu.pelravex.vas.async.BackgroundTask;
import eu.pelravex.vas.async.TaskExecutor;
import eu.pelravex.vas.async.UiThreadExecutor;
import eu.pelravex.vas.staticcontent.FileReadyCallback;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class FileContentLoader<T> extends BackgroundTask<Void, T> implements FileReadyCallback {

    private final ValueSetter<T> handler;
    private ContentReader<? extends T> reader;
    /**
     * Set by load or onFileReady before execute, and closed in computeWhole after the read.
     */
    private InputStream stream;

    /**
     * Package-private; StaticContentManager.load builds loaders here with its main-thread-posting
     * executor.
     */
    FileContentLoader(TaskExecutor executor, ValueSetter<T> handler, ContentReader<? extends T> reader) {
        super(executor);
        this.handler = handler;
        this.reader = reader;
    }

    public static <T> void load(InputStream input, ValueSetter<T> handler, ContentReader<T> reader) {
        // For callers that already hold a stream. The stream is assigned directly and the task
        // starts at once, with no file callback involved.
        FileContentLoader<T> loader = new FileContentLoader<T>(new UiThreadExecutor(), handler, reader);
        loader.stream = input;
        loader.execute();
    }

    @Override
    public void onFileReady(String file) {
        try {
            // A null path skips opening a file, so execute still runs and the reader gets whatever
            // stream was set before, which may be null.
            if (file != null)
                stream = new BufferedInputStream(new FileInputStream(file));
            execute();
        } catch (FileNotFoundException e) {
            Log.w("AppFilesDownloader$FileContentReceiver", "nie znaleziono pliku : " + file);
        }
    }

    @Override
    public T computeWhole() {
        try {
            try {
                return reader.read(stream);
            } catch (Exception e) {
                Log.e("ThemeTask", "doInBackground ", e);
            }
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {
                    Log.e("AppFilesDownloader$FileContentReceiver", "b\u0142\u0105d przy zamykaniu strumienia", e);
                }
            }
        }
        return null;
    }

    @Override
    protected void onWholeComputed(T result) {
        handler.applyValue(result);
    }
}
