/*
 * Loads gallery images from file paths and fetches any file that is not yet on the device through
 * a CallbackBatcher before decoding it. If resolveFile finds the file, loadImage starts a
 * FileLoadTask straight away. If it returns null, loadImage queues a StaticContentKey with a
 * FileLoadCallback and dispatches the batcher, and the callback later starts the same task with
 * the path it receives. Sample-size selection and delivery happen in SampledBitmapTask, which
 * calls releaseSlot when done.
 */
package eu.pelravex.vas.gallery.images;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import eu.pelravex.vas.staticcontent.CallbackBatcher;
import eu.pelravex.vas.staticcontent.FileReadyCallback;
import eu.pelravex.vas.staticcontent.ImageSize;
import eu.pelravex.vas.staticcontent.StaticContentKey;

public class FileImageProvider extends AbstractImageProvider {

    private String[] filePaths;
    private CallbackBatcher<StaticContentKey> contentLoader;

    public FileImageProvider(Context context, String[] filePaths, CallbackBatcher<StaticContentKey> contentLoader) {
        super(context);
        this.contentLoader = contentLoader;
        this.filePaths = new String[filePaths.length];
        System.arraycopy(filePaths, 0, this.filePaths, 0, filePaths.length);
    }

    private void loadFile(String path, ImageRequest request) {
        // Wrapping the request in an ImageRequest array makes it the whole varargs array, which is
        // what the cast in SampledBitmapTask.doInBackground expects.
        new FileLoadTask(path, this).execute(new ImageRequest[]{request});
    }

    @Override
    public int getCount() {
        return filePaths == null ? 0 : filePaths.length;
    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    protected void loadImage(ImageRequest request) {
        String file = CallbackBatcher.resolveFile(filePaths[request.getId()]);
        if (file != null) {
            loadFile(file, request);
        } else {
            // Not available locally yet: fetch it and decode once the file is ready.
            contentLoader.enqueue(StaticContentKey.create(filePaths[request.getId()], ImageSize.UNDEFINED), new FileLoadCallback(request));
            contentLoader.dispatch();
        }
    }

    /**
     * Carries the original request across the asynchronous fetch.
     */
    private class FileLoadCallback implements FileReadyCallback{
        private ImageRequest request;
        public FileLoadCallback(ImageRequest request){
            this.request= request;
        }
        @Override
        public void onFileReady(String path) {
            loadFile(path, request);
        }
    }

    private static class FileLoadTask extends SampledBitmapTask {

        private String filePath;

        public FileLoadTask(String filePath, ImageProvider provider) {
            super(provider);
            this.filePath = filePath;
        }

        @Override
        protected Bitmap decodeBitmap(int position, int inSampleSize) {
            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inSampleSize = inSampleSize;
            return BitmapFactory.decodeFile(filePath, opts);
        }

        @Override
        protected BitmapFactory.Options decodeBounds(int position) {
            BitmapFactory.Options decoderOptions = new BitmapFactory.Options();
            decoderOptions.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(filePath, decoderOptions);

            return decoderOptions;
        }
    }
}
