/*
 * Plain serializable record of one video's title, path, duration and position, defaulting to empty
 * strings and zeros. Being Serializable lets a list of them travel as an intent extra, as
 * openVideo does when starting the player.
 */
package app.braravio.videoplayer.data;

import java.io.Serializable;

public final class VideoItem
        implements Serializable {
    private int duration;
    private String path;
    private int position;
    private String title;

    public VideoItem() {
        this.title = "";
        this.path = "";
        this.duration = 0;
        this.position = 0;
    }

    public final int getDuration() {
        return this.duration;
    }

    public final void setDuration(int duration) {
        this.duration = duration;
    }

    public final void setPath(String path) {
        this.path = path;
    }

    public final String getPath() {
        return this.path;
    }

    public final void setPosition(int position) {
        this.position = position;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final int getPosition() {
        return this.position;
    }

    public final String getTitle() {
        return this.title;
    }
}
