/*
 * Holds a preview URL and a video URL, and exposes the video URL through the VideoSource
 * interface.
 */
package app.callscreen.model;

import java.io.Serializable;

public class VideoItem implements Serializable, app.video.VideoSource {
    public String previewUrl;
    public String videoUrl;

    @Override
    public String getVideoUrl() {
        // May return an android.resource URI for bundled items or a server-supplied URL, as set by
        // parseVideoList.
        return videoUrl;
    }
}
