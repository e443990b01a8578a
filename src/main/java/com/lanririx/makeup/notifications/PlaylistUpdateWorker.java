package com.lanririx.makeup.notifications;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.lanririx.makeup.MainApplication;

import java.io.File;
import java.util.concurrent.CountDownLatch;

import unnamed.AdManager;
import unnamed.AppPreferences;
import unnamed.Logger;
import unnamed.VideoRepository;
import unnamed.ggn;
import unnamed.ggo;
import unnamed.ggp;
import unnamed.ggs;
import unnamed.gqt;
import unnamed.gqw;
import unnamed.hdk;
import unnamed.hdl;

/**
 * Fetches the remote playlist version and downloads the newer JSON file. The worker thread is held
 * until that chain finishes.
 */
public class PlaylistUpdateWorker extends Worker {
    private static final String TAG = "PlaylistUpdateWorker";

    private CountDownLatch latch;

    public PlaylistUpdateWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @Override
    public ListenableWorker.Result doWork() {
        // Defaults to the failure-style result until the callback sets a value.
        final ListenableWorker.Result[] result = {ListenableWorker.Result.b()};
        // A fresh latch per run. Every callback path must count down once or await blocks forever.
        latch = new CountDownLatch(1);
        gqw.a()
                .a(AdManager.getPlaylistPath())
                .a("playlistV2")
                .a()
                .a(new ggn<gqt>() {
                    @Override
                    public void a(ggs<gqt> task) {
                        if (task.b()) {
                            gqt snapshot = task.d();
                            boolean downloading = false;
                            if (snapshot != null && snapshot.b()) {
                                Long newVersion = snapshot.a("version");
                                Long prefVersion = VideoRepository.getPlaylistVersion();
                                // A null remote version or one that is not newer skips the
                                // download.
                                if (newVersion != null && newVersion > prefVersion) {
                                    downloading = true;
                                    downloadPlaylist(newVersion);
                                }
                            }
                            // Success is set before the download completes, so a failed download
                            // still reports success.
                            result[0] = ListenableWorker.Result.a();
                            // Without a download nothing else releases the waiting worker thread
                            if (!downloading) {
                                latch.countDown();
                            }
                        } else {
                            Logger.logException(task.e());
                            result[0] = ListenableWorker.Result.b();
                            latch.countDown();
                        }
                    }
                });
        try {
            // An interruption is caught and the current result is returned without waiting for the
            // download.
            latch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return result[0];
    }

    private void downloadPlaylist(final Long newVersion) {
        hdl storage = hdl.a();
        String fileName = newVersion + ".json";
        File downloadFile = new File(MainApplication.getInstance().getFilesDir(), fileName);
        // An existing file named after the version is taken as already downloaded and only the
        // version is recorded.
        if (!downloadFile.exists()) {
            String fileRemotePath = AdManager.getPlaylistPath() + "/" + fileName;
            storage.c().a(fileRemotePath).a(downloadFile)
                    .b(new ggp<hdk.a>() {
                        @Override
                        public void a(hdk.a taskSnapshot) {
                            savePlaylistVersion(newVersion);
                        }
                    })
                    .b(new ggo() {
                        @Override
                        public void a(Exception e) {
                            Logger.logException(e);
                            latch.countDown();
                        }
                    });

        } else {
            savePlaylistVersion(newVersion);
        }
    }

    /**
     * Records the version and releases the waiting worker; this is the only success path that
     * counts down after a download.
     */
    private void savePlaylistVersion(Long version) {
        SharedPreferences.Editor editor = AppPreferences.getEditor();
        editor.putLong("PLAYLIST_VERSION", version);
        editor.apply();
        latch.countDown();
    }
}
