/*
 * Downloads one URL and stores the response body in an app-private file, as a Callable that can be
 * handed to an executor. The result is true only when at least one byte was written. IOExceptions
 * and failures to open an HTTPS connection are logged and give false.
 */
package se.elderel.android.classes;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.Callable;

import javax.net.ssl.HttpsURLConnection;

import se.elderel.android.helper.FileUtils;
import se.elderel.android.helper.log.Logger;

public class FetchImageTask implements Callable<Boolean> {


    private static final String TAG = "FetchImageTask";

    private String urlPath;
    private Context context;
    private String fileName;
    private String accessToken;

    /**
     * Reads use a 1024-byte array over a stream buffered with 8 × 1024 = 8192 bytes.
     */
    private static final int BUFFER_SIZE = 1024;
    private static final int INPUT_STREAM_LENGTH = 8 * BUFFER_SIZE;

    public FetchImageTask(String url, Context context, String accessToken){
        // The default file name is FileUtils.md5StringFromString of the URL plus ".jpg", so the
        // same URL maps to the same file.
        this(url, context, FileUtils.md5StringFromString(url)+".jpg", accessToken);
    }

    public FetchImageTask(String url, Context context, String fileName, String accessToken){
        super();
        this.urlPath = url;
        this.context = context;
        this.fileName = fileName;
        this.accessToken = accessToken;
    }

    @Override
    public Boolean call() throws Exception {
        try {
            URL url = new URL(urlPath);

            HttpURLConnection connection;
            if (urlPath.toLowerCase().contains("https")) {
                try {
                    connection = (HttpsURLConnection) url.openConnection();
                }
                catch (Exception e){
                    Log.e(TAG, "Error initializing https context", e);
                    return false;
                }
            }
            else {
                connection = (HttpURLConnection) url.openConnection();
            }

            if (!TextUtils.isEmpty(accessToken)) {
                // A non-empty token is sent as a Bearer Authorization header. Otherwise no header
                // is set.
                connection.setRequestProperty("Authorization", "Bearer " + accessToken);
            }

            Logger.debugE(TAG, "Fetch img, url: " + url);

            connection.connect();

            InputStream input = new BufferedInputStream(connection.getInputStream(),INPUT_STREAM_LENGTH);

            // MODE_PRIVATE replaces any file of the same name, so a new download overwrites the
            // earlier one.
            FileOutputStream out = context.getApplicationContext().openFileOutput(fileName, Context.MODE_PRIVATE);

            byte data[] = new byte[BUFFER_SIZE];
            int count;

            boolean fileExists = false;

            while ((count = input.read(data)) != -1) {
                out.write(data, 0, count);
                fileExists = true;
            }
            out.flush();
            out.close();
            input.close();

            // An empty body leaves an empty file behind and returns false.
            if (!fileExists){
                Log.e(TAG, "No data in inputstream");
                return false;
            }

            return true;


        } catch (IOException e) {
            Log.e(TAG, "IOException", e);
        }

        return false;
    }

}
