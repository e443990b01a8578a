/*
 * Stand-in for Cloud Storage for Firebase's StorageReference: a path under
 * <firebase.server.dir>/storage; getFile copies that file.
 */
package com.google.firebase.storage;

import android.os.Handler;
import android.os.Looper;

import com.google.firebase.FirebaseApp;

import java.io.File;
import java.io.FileNotFoundException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class StorageReference {

    private final String path;

    StorageReference(String path) {
        this.path = path;
    }

    public StorageReference child(String pathString) {
        return new StorageReference(path.isEmpty() ? pathString : path + "/" + pathString);
    }

    /** Copies the stored file to destinationFile; fails with FileNotFoundException when it is missing. */
    public FileDownloadTask getFile(final File destinationFile) {
        final FileDownloadTask task = new FileDownloadTask();
        // The copy runs on the main thread, while the library downloads in the background.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                try {
                    copyTo(destinationFile);
                    task.setResult();
                } catch (Exception e) {
                    task.setException(e);
                }
            }
        });
        return task;
    }

    private void copyTo(File destinationFile) throws Exception {
        File source = FirebaseApp.serverFile("storage/" + path);
        if (source == null) {
            // The library fails with a StorageException (ERROR_OBJECT_NOT_FOUND) instead.
            throw new FileNotFoundException("Object does not exist at location: " + path);
        }
        Files.copy(source.toPath(), destinationFile.toPath(), StandardCopyOption.REPLACE_EXISTING);
    }
}
