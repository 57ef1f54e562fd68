/*
 * Carries one video's metadata between screens, either as a Parcelable through intent extras or as
 * a Serializable. The Parcel constructor and writeToParcel must keep the same order of twelve
 * entries, or values land in the wrong fields. Equality and hashing use only trackId, path, album
 * and title, so two tracks that differ only in duration, bucket or source still match.
 */
package app.braravio.videoplayer.Model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class Track implements Parcelable, Serializable {

    private String trackId;
    private String title;
    private String path;
    private String album;
    private String source;
    /**
     * Defaults to empty text for tracks built with the no-argument constructor; the Parcel
     * constructor overwrites it with whatever was written.
     */
    private String duration = "";
    private String extra = "";
    private String bucketId;
    private String bucketName;
    private int position;
    private String dateAdded;
    /**
     * Sent through a parcel as the int 1 for true and 0 for false; any other int reads back as
     * false.
     */
    private boolean enabled = true;


    /**
     * Raw Creator that Android uses to rebuild Track instances and arrays from a parcel.
     */
    public static final Parcelable.Creator CREATOR = new TrackCreator();

    @SuppressWarnings("UnusedDeclaration")
    public Track() {
    }

    /**
     * Reads in exactly the order writeToParcel writes, so adding a field means changing both
     * methods together.
     */
    public Track(Parcel in) {
        trackId = in.readString();
        title = in.readString();
        bucketId = in.readString();
        bucketName = in.readString();
        source = in.readString();
        duration = in.readString();
        album = in.readString();
        path = in.readString();
        enabled = in.readInt() == 1;
        position = in.readInt();
        dateAdded = in.readString();
        extra = in.readString();
    }

    public final String getTitle() {
        return title;
    }

    public final void setTitle(final String title) {
        this.title = title;
    }

    public final String getPath() {
        return path;
    }

    public final void setPath(final String path) {
        this.path = path;
    }

    public final String getAlbum() {
        return album;
    }

    public final void setTrackId(String trackId) {
        this.trackId = trackId;
    }

    public final String getTrackId() {
        return trackId;
    }

    public final void setDuration(String duration) {
        this.duration = duration;
    }

    public final String getDateAdded() {
        return dateAdded;
    }


    public final void setDateAdded(String dateAdded) {
        this.dateAdded = dateAdded;
    }

    public final String getDuration() {
        return duration;
    }

    public final void setSource(String source) {
        this.source = source;
    }

    public final String getSource() {
        return source;
    }

    public final void setBucketId(String bucketId) {
        this.bucketId = bucketId;
    }


    /**
     * Returns the title; there is no separate name field.
     */
    public final String getName() {
        return title;
    }


    public final void setBucketName(String bucketName) {
        this.bucketName = bucketName;
    }

    public final String getBucketId() {
        return bucketId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Compares trackId, path, album and title one by one. Two nulls count as equal and a null
     * against a value as different. An instance of a subclass never equals a Track, because the
     * classes must match exactly.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null)
            return false;
        if (getClass() != o.getClass())
            return false;
        Track track = (Track) o;
        if (trackId == null) {
            if (track.trackId != null)
                return false;
        } else if (!trackId.equals(track.trackId))
            return false;
        if (path == null) {
            if (track.path != null)
                return false;
        } else if (!path.equals(track.path))
            return false;
        if (album == null) {
            if (track.album != null)
                return false;
        } else if (!album.equals(track.album))
            return false;
        if (title == null) {
            if (track.title != null)
                return false;
        } else if (!title.equals(track.title))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Mixes the same four fields as equals, each null counting as 0; with all four null the
        // result is 31 to the fourth power, 923521.
        final int prime = 31;
        int result = 1;
        result = prime * result + ((trackId == null) ? 0 : trackId.hashCode());
        result = prime * result + ((path == null) ? 0 : path.hashCode());
        result = prime * result + ((album == null) ? 0 : album.hashCode());
        result = prime * result + ((title == null) ? 0 : title.hashCode());
        return result;
    }



    public final void setExtra(final String extra) {
        this.extra = extra;
    }




    public final String getBucketName() {
        return bucketName;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(trackId);
        dest.writeString(title);
        dest.writeString(bucketId);
        dest.writeString(bucketName);
        dest.writeString(source);
        dest.writeString(duration);
        dest.writeString(album);
        dest.writeString(path);
        dest.writeInt(enabled ? 1 : 0);
        dest.writeInt(position);
        dest.writeString(dateAdded);
      dest.writeString("" + extra);
    }

}
