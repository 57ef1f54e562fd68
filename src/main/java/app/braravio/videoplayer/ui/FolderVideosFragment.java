/*
 * Lists MediaStore videos from one folder, matched by bucket display name, or every video when the
 * folder argument equals the localized "all" string. newInstance stores the folder in the
 * arguments, and onCreate reads it together with the label before the base class runs.
 * createLoader dereferences allLabel, so it must not run before onCreate has set it.
 */
package app.braravio.videoplayer.ui;

import android.content.CursorLoader;
import android.content.Loader;
import android.os.Bundle;
import android.provider.MediaStore;

import app.braravio.videoplayer.R;

public final class FolderVideosFragment
extends MediaStoreVideosFragment
{
    private String allLabel;
    private String folderName;

    public static FolderVideosFragment newInstance(String folder)
    {
        Bundle args = new Bundle();
        args.putString("EXTRA_ID", folder);
        FolderVideosFragment fragment = new FolderVideosFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected final Loader createLoader()
    {
        String[] selectionArgs;
        String selection;
        // A folder whose name is exactly the "all" label also shows every video. The folder
        // "Camera" gives selection "bucket_display_name = ?" with the argument "Camera".
        if (!this.allLabel.equals(this.folderName))
        {
            selectionArgs = new String[] { this.folderName };
            selection = "bucket_display_name = ?";
        }
        else
        {
            selection = null;
            selectionArgs = null;
        }
        // A null projection returns every column, and a null sort uses MediaStore's default order.
        return new CursorLoader(getActivity(), MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, selection, selectionArgs, null);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        this.folderName = getArguments().getString("EXTRA_ID");
        this.allLabel = getString(R.string.all);
        super.onCreate(savedInstanceState);
    }
}
