package com.lanririx.makeup;

import android.content.ContentProvider;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

import androidx.work.Configuration;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import unnamed.VideoRepository;

/**
 * Robolectric's host part, found by its name beside MainApplication: Robolectric creates none of
 * the manifest's content providers, so this creates them before the app starts, as Android does,
 * with a fresh in-memory WorkManager in place of the WorkManager initializer; and it drops the
 * playlist that a previous test in the same class loader left, as a new process would.
 */
public class TestMainApplication extends MainApplication {
    @Override
    public void onCreate() {
        Executor direct = Runnable::run;
        // Workers run on a thread of their own, as on a device; WorkManager's own steps run in place.
        Configuration configuration = new Configuration.Builder()
                .setExecutor(Executors.newSingleThreadExecutor()).build();
        WorkManagerImpl previous = WorkManagerImpl.getInstance();
        if (previous != null) {
            previous.getWorkDatabase().close();
        }
        WorkManagerImpl.setDelegate(new WorkManagerImpl(this, configuration,
                new WorkManagerTaskExecutor(direct), true));
        try {
            ProviderInfo[] providers = getPackageManager()
                    .getPackageInfo(getPackageName(), PackageManager.GET_PROVIDERS).providers;
            for (ProviderInfo info : providers) {
                if (!info.name.startsWith("androidx.work.")) {
                    ContentProvider provider = (ContentProvider) Class.forName(info.name).newInstance();
                    provider.attachInfo(this, info);
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
        VideoRepository.reload();
    }
}
