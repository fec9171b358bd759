package app.video;

/**
 * Something that can be played as a call-screen video.
 */
public interface VideoSource {
    String getVideoUrl();
}
