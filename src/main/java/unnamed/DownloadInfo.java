package unnamed;

import android.content.Context;

import java.io.File;

import res.Strings;

public abstract class DownloadInfo {

    public static File getDownloadDir(Context context) {
        return new File(context.getFilesDir(), "downloads");
    }

    /**
     * A line that says where downloads are saved.
     */
    public static String getStatusText(Context context) {
        return context.getString(Strings.download_location, getDownloadDir(context).getPath());
    }
}
