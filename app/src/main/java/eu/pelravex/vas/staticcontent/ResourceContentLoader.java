/*
 * Looks up the key as a resource name of the configured type in the app package and returns the
 * raw bytes of that resource. A null key, an unknown name or a read error all yield an empty array
 * instead of an exception; only a failure while closing the stream escapes.
 */
package eu.pelravex.vas.staticcontent;

import android.content.Context;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;

import eu.pelravex.vas.utils.ConvertUtils;

/**
 Loads content from application resources (mainly drawables).
 */
public class ResourceContentLoader implements ContentLoader {
    private String resourceType;

    public ResourceContentLoader(String resourceType) {
        this.resourceType = resourceType;
    }

    public static ResourceContentLoader drawableLoader() {
        return new ResourceContentLoader("drawable");
    }

    @Override
    public byte[] load(String key, Context context) throws IOException {
        InputStream openRawResource = null;
        byte[] data = null;
        try {
            int id = 0;
            if (key != null) {
                if ("drawable".equals(resourceType)) {
                    // Every ".9" in the key is removed, so a nine-patch key such as "frame.9"
                    // matches the resource entry name "frame".
                    key = key.replace(".9", "");
                }
                id = context.getResources().getIdentifier(key, resourceType, context.getPackageName());
            }

            // getIdentifier returns 0 when no resource matches, which also covers a null key.
            if (id == 0) {
                return new byte[]{};
            }

            openRawResource = context.getResources().openRawResource(id);
            return data = ConvertUtils.readAllBytes(openRawResource);
        } catch (Exception e) {
            Log.e("ResourcesReader", "readFromLocalStorage", e);
            return new byte[]{};
        } finally {
            if (openRawResource != null) {
                openRawResource.close();
            }
        }
    }
}
