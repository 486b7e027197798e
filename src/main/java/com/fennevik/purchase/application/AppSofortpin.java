package com.fennevik.purchase.application;

import android.app.Application;

import com.fennevik.purchase.dao.DaoMaster;
import com.fennevik.purchase.dao.DaoSession;

import org.greenrobot.greendao.database.Database;

/**
 * The application class. Holds the one greenDAO session that every screen, task and the job
 * service share, on the main thread and on worker threads alike.
 */
public class AppSofortpin extends Application {
    /**
     * Set while SettingsJobService refreshes the catalogue, so a second refresh does not start.
     */
    public static boolean isServiceRunning = false;

    private DaoSession daoSession;

    @Override
    public void onCreate() {
        super.onCreate();
        getDaoSession();
    }

    public synchronized DaoSession getDaoSession() {
        if (daoSession == null) {
            DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(this, "sofortpins-db");
            Database db = helper.getWritableDb();
            daoSession = new DaoMaster(db).newSession();
        }
        return daoSession;
    }
}
