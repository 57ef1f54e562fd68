/*
 * Rebuilds Track objects from a parcel through the Track(Parcel) constructor and makes Track
 * arrays of a requested size.
 */
package app.braravio.videoplayer.Model;

import android.os.Parcel;
import android.os.Parcelable;

final class TrackCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel source) {
        return new Track(source);
    }

    @Override
    public final Object[] newArray(int size) {
        return new Track[size];
    }
}
