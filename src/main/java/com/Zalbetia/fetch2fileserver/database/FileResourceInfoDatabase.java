package com.Zalbetia.fetch2fileserver.database;

import androidx.room.RoomDatabase;

/**
 * The file-resource database: one table, fileResourceInfo, at schema version 1. Room builds
 * {@link FileResourceInfoDatabase_Impl} for it by name.
 */
public abstract class FileResourceInfoDatabase extends RoomDatabase {
    public abstract FileResourceInfoDao fileResourceInfoDao();
}
