/*
 * Shows a non-cancelable spinner and, on a background thread, streams the body of one GET through
 * CustomHttpClient into update.apk. Back on the main thread, it either opens the installer or
 * toasts the generic failure text. apkFile and downloaded carry the result across threads.
 * downloaded is set only after the whole body is written and both streams are closed.
 */
package com.fennevik.purchase.tasks;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.fennevik.purchase.CustomHttpClient;
import com.fennevik.purchase.R;
import com.fennevik.purchase.webservices.Urls;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads the new APK from DOWNLOAD_URL into the app's storage and opens the package installer
 * for it through the app's FileProvider.
 */
public class TaskUpdate extends AsyncTask {
    private ProgressDialog progressBar;
    private Context mContext;
    private File apkFile;
    private boolean downloaded = false;

    public TaskUpdate(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        progressBar = new ProgressDialog(mContext);
        progressBar.setMessage(mContext.getResources().getString(R.string.msg_progress_please_wait));
        progressBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressBar.setIndeterminate(true);
        progressBar.setCancelable(false);
        progressBar.show();
    }

    @Override
    protected String doInBackground(Object[] params) {
        // Uses app-specific external storage when it is available and internal files otherwise.
        // getUriForFile throws unless the FileProvider configuration covers the directory chosen
        // here.
        File dir = mContext.getExternalFilesDir(null);
        if (dir == null) {
            dir = mContext.getFilesDir();
        }
        // The name is fixed, and FileOutputStream truncates the file, so each download overwrites
        // the previous one.
        apkFile = new File(dir, "update.apk");
        Request request = new Request.Builder().url(Urls.DOWNLOAD_URL).build();
        try (Response response = CustomHttpClient.getClient(mContext).newCall(request).execute()) {
            // A non-2xx status writes nothing and leaves downloaded false, so the failure toast is
            // shown.
            if (response.isSuccessful()) {
                try (InputStream in = response.body().byteStream();
                     FileOutputStream out = new FileOutputStream(apkFile)) {
                    // Copies in 8 KB chunks. read returns -1 only at the end of the stream, and a
                    // short read writes only the bytes it got.
                    byte[] buffer = new byte[8192];
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                    }
                }
                downloaded = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected void onPostExecute(Object result) {
        super.onPostExecute(result);
        if (progressBar != null && progressBar.isShowing()) {
            progressBar.dismiss();
        }
        if (downloaded) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".fileprovider", apkFile), "application/vnd.android.package-archive");
            // NEW_TASK allows starting from a non-Activity Context, and the read grant lets the
            // installer open the content URI.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            mContext.startActivity(intent);
        } else {
            Toast.makeText(mContext, mContext.getResources().getString(R.string.msg_common_unable), Toast.LENGTH_SHORT).show();
        }
    }
}
