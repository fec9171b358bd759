package com.galnera.callpho;

import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the GIF library's native decoder, which can't be loaded on this host: the library
 * is not loaded, a file that starts with "GIF" opens as a 1x1 image and any other fails as the
 * decoder would, and the other native calls do nothing. So
 * new GifDrawable(..) and stop() run; the drawable doesn't animate.
 */
@Implements(className = "pl.droidsonroids.gif.GifInfoHandle", isInAndroidSdk = false)
public class ShadowGifInfoHandle {

    @Implementation
    protected static void __staticInitializer__() {
    }

    @Implementation
    protected static long openFileDescriptor(FileDescriptor fd, long offset, boolean closeOriginal) throws IOException {
        byte[] head = new byte[3];
        FileInputStream in = new FileInputStream(fd);
        in.getChannel().position(offset);
        if (in.read(head) < 3 || !new String(head, StandardCharsets.US_ASCII).equals("GIF")) {
            throw new IOException("not a GIF");
        }
        return 1;
    }

    @Implementation
    protected int getWidth() {
        return 1;
    }

    @Implementation
    protected int getHeight() {
        return 1;
    }
}
