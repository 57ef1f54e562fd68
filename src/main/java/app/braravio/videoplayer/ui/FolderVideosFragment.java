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

    public static FolderVideosFragment newInstance(String paramString)
    {
        Bundle localBundle = new Bundle();
        localBundle.putString("EXTRA_ID", paramString);
        FolderVideosFragment localFolderVideosFragment = new FolderVideosFragment();
        localFolderVideosFragment.setArguments(localBundle);
        return localFolderVideosFragment;
    }

    @Override
    protected final Loader createLoader()
    {
        String[] arrayOfString;
        String str1;
        if (!this.allLabel.equals(this.folderName))
        {
            arrayOfString = new String[] { this.folderName };
            str1 = "bucket_display_name = ?";
        }
        else
        {
            str1 = null;
            arrayOfString = null;
        }
        return new CursorLoader(getActivity(), MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, str1, arrayOfString, null);
    }

    @Override
    public final void onCreate(Bundle paramBundle)
    {
        this.folderName = getArguments().getString("EXTRA_ID");
        this.allLabel = getString(R.string.all);
        super.onCreate(paramBundle);
    }
}
