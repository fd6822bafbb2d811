/*
 * Drains an InputStream into memory in 4096-byte chunks until read returns -1. It then decodes all
 * the bytes at once and leaves closing the stream to the caller.
 */
package eu.pelravex.vas.staticcontent.download;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads the whole stream as UTF-8 text, such as a static content HTML page.
 */
public class ContentResultHandler implements ContentReader<String> {

    @Override
    public String read(InputStream input) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int count;
        while ((count = input.read(buffer)) != -1) {
            out.write(buffer, 0, count);
        }
        // Decoding once after the loop keeps a multibyte character that spans two chunks intact.
        return out.toString("UTF-8");
    }
}
