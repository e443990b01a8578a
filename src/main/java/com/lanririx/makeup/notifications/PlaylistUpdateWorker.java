/*
 * A background job that checks the remote playlist version and fetches a newer playlist file.
 * doWork reads playlistV2/version under the path from AdManager.getPlaylistPath and compares it
 * with the version VideoRepository holds. If the remote one is newer, downloadPlaylist fetches the
 * matching .json file from Firebase Storage into the app's files directory, unless it is already
 * there, and savePlaylistVersion then stores the version. The Firebase callbacks finish
 * asynchronously while doWork blocks on a latch of count one. Every completion path counts it down
 * exactly once, and the returned result combines the database outcome with downloadFailed.
 */
package com.lanririx.makeup.notifications;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.crashlytics.android.Crashlytics;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.storage.FileDownloadTask;
import com.google.firebase.storage.FirebaseStorage;
import com.lanririx.makeup.MainApplication;

import java.io.File;
import java.util.concurrent.CountDownLatch;

import unnamed.AdManager;
import unnamed.AppPreferences;
import unnamed.VideoRepository;

public class PlaylistUpdateWorker extends Worker {
    private static final String TAG = "PlaylistUpdateWorker";

    /**
     * A new latch is made in each doWork. Task listeners without an executor run on the main
     * thread, and that is where it is counted down.
     */
    private CountDownLatch latch;
    /**
     * Set by the storage failure callback and read in doWork once the latch has opened.
     */
    private boolean downloadFailed;

    public PlaylistUpdateWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @Override
    public ListenableWorker.Result doWork() {
        // A one-element array lets the anonymous listener assign the result. It starts as failure,
        // which is also what an interrupted wait returns if no callback has set it yet.
        final ListenableWorker.Result[] result = {ListenableWorker.Result.failure()};
        latch = new CountDownLatch(1);
        FirebaseDatabase.getInstance()
                .getReference(AdManager.getPlaylistPath())
                .child("playlistV2")
                .get()
                .addOnCompleteListener(new OnCompleteListener<DataSnapshot>() {
                    @Override
                    public void onComplete(Task<DataSnapshot> task) {
                        if (task.isSuccessful()) {
                            DataSnapshot snapshot = task.getResult();
                            boolean downloading = false;
                            if (snapshot != null && snapshot.exists()) {
                                Long newVersion = snapshot.child("version").getValue(Long.class);
                                Long prefVersion = VideoRepository.getPlaylistVersion();
                                // Both Longs are unboxed for the comparison. For example, remote 7
                                // against stored 5 starts a download, while a remote 5 or lower
                                // leaves things as they are.
                                if (newVersion != null && newVersion > prefVersion) {
                                    downloading = true;
                                    downloadPlaylist(newVersion);
                                }
                            }
                            // A failed download turns this into failure once it is known.
                            result[0] = ListenableWorker.Result.success();
                            // Without a download nothing else releases the waiting worker thread
                            if (!downloading) {
                                latch.countDown();
                            }
                        } else {
                            Crashlytics.logException(task.getException());
                            result[0] = ListenableWorker.Result.failure();
                            latch.countDown();
                        }
                    }
                });
        try {
            // This blocks the worker thread until one callback path counts down. An interrupt ends
            // the wait early and returns whatever result has been set by then.
            latch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return downloadFailed ? ListenableWorker.Result.failure() : result[0];
    }

    private void downloadPlaylist(final Long newVersion) {
        FirebaseStorage storage = FirebaseStorage.getInstance();
        String fileName = newVersion + ".json";
        File downloadFile = new File(MainApplication.getInstance().getFilesDir(), fileName);
        // If a file for this version is already present, it is not downloaded again; only the
        // version is saved, which also releases the latch.
        if (!downloadFile.exists()) {
            String fileRemotePath = AdManager.getPlaylistPath() + "/" + fileName;
            storage.getReference().child(fileRemotePath).getFile(downloadFile)
                    .addOnSuccessListener(new OnSuccessListener<FileDownloadTask.TaskSnapshot>() {
                        @Override
                        public void onSuccess(FileDownloadTask.TaskSnapshot taskSnapshot) {
                            savePlaylistVersion(newVersion);
                        }
                    })
                    .addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(Exception e) {
                            Crashlytics.logException(e);
                            // This is set before the countdown, so doWork sees it when it reads
                            // the flag after the wait and returns failure.
                            downloadFailed = true;
                            latch.countDown();
                        }
                    });

        } else {
            savePlaylistVersion(newVersion);
        }
    }

    /**
     * Stores the version under PLAYLIST_VERSION with apply, which writes in the background, and
     * then releases doWork. On a successful download or an existing file, this is the only
     * countdown.
     */
    private void savePlaylistVersion(Long version) {
        SharedPreferences.Editor editor = AppPreferences.getEditor();
        editor.putLong("PLAYLIST_VERSION", version);
        editor.apply();
        latch.countDown();
    }
}
