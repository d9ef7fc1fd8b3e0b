package com.cydevo.alldealership.activities.splash;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.cydevo.alldealership.AppController;
import com.cydevo.alldealership.modelapi.DownloadUpdateResponse;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import app.util.StorageUtils;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads the content package (the "URL" extra, an update.zip) and unzips its files into the
 * external Json folder, where the app reads them before its assets. Progress goes out as the
 * local broadcast "message_progress" with a DownloadUpdateResponse under "download": the percent
 * while downloading, 100 once the files are in place, -1 when the download or unzip failed.
 */
public class DownloadUpdateService extends Service {

    @Override
    public int onStartCommand(final Intent intent, int flags, final int startId) {
        // The download and unzip run off the main thread, so onStartCommand returns at once.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    download(intent.getStringExtra("URL"));
                    sendProgress(new DownloadUpdateResponse(100));
                } catch (Exception e) {
                    Log.e("DownloadUpdateService", "Update failed: " + e);
                    sendProgress(new DownloadUpdateResponse(-1));
                }
                // stopSelf(startId) stops the service only if no later start has come in since.
                stopSelf(startId);
            }
        }).start();
        // If the process is killed, the download is not restarted.
        return START_NOT_STICKY;
    }

    private void download(String url) throws Exception {
        Response response = AppController.getInstance().getHttpClient().newCall(new Request.Builder().url(url).build()).execute();
        try {
            if (!response.isSuccessful()) {
                throw new Exception("HTTP " + response.code());
            }
            // contentLength is -1 when the server does not send it. Progress then stays 0 until
            // the final 100.
            int totalFileSize = (int) response.body().contentLength();
            File zip = new File(getCacheDir(), "update.zip");
            InputStream input = response.body().byteStream();
            OutputStream output = new FileOutputStream(zip);
            byte[] buffer = new byte[8192];
            int currentFileSize = 0;
            int lastProgress = -1;
            int count;
            while ((count = input.read(buffer)) != -1) {
                output.write(buffer, 0, count);
                currentFileSize += count;
                // 100 is kept for the end of the unzip.
                int progress = totalFileSize > 0 ? Math.min(99, (int) (currentFileSize * 100L / totalFileSize)) : 0;
                // A broadcast goes out only when the percent changes. 3,000,000 of 12,000,000
                // bytes gives 25. The 100L keeps currentFileSize * 100 from overflowing an int.
                if (progress != lastProgress) {
                    lastProgress = progress;
                    DownloadUpdateResponse download = new DownloadUpdateResponse(progress);
                    download.setCurrentFileSize(currentFileSize);
                    download.setTotalFileSize(totalFileSize);
                    sendProgress(download);
                }
            }
            // Closed before unzipping so every byte is on disk.
            output.close();
            unzip(zip);
            // The zip is deleted only after a successful unzip.
            zip.delete();
        } finally {
            // The response is closed on every path, the HTTP error included.
            response.close();
        }
    }

    /**
     * Each file of the package lands in the Json folder under its own name, whatever folder it
     * has in the zip.
     */
    private void unzip(File zip) throws Exception {
        File folder = StorageUtils.getOrCreateExternalDir(this, "Json");
        ZipInputStream input = new ZipInputStream(new FileInputStream(zip));
        try {
            byte[] buffer = new byte[8192];
            ZipEntry entry;
            while ((entry = input.getNextEntry()) != null) {
                // Folders in the zip are not recreated.
                if (entry.isDirectory()) {
                    continue;
                }
                // "data/menu.json" lands as "menu.json". A later entry with the same name, or an
                // existing file, is overwritten.
                OutputStream output = new FileOutputStream(new File(folder, new File(entry.getName()).getName()));
                int count;
                while ((count = input.read(buffer)) != -1) {
                    output.write(buffer, 0, count);
                }
                output.close();
            }
        } finally {
            input.close();
        }
    }

    private void sendProgress(DownloadUpdateResponse download) {
        Intent intent = new Intent("message_progress");
        intent.putExtra("download", download);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
