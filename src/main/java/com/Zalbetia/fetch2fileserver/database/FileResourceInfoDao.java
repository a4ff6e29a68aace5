package com.Zalbetia.fetch2fileserver.database;

/** Access to the fileResourceInfo table; the database hands out one shared instance. */
public interface FileResourceInfoDao {
}
