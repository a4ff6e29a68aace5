package com.Zalbetia.fetch2fileserver.database;

import androidx.room.RoomDatabase;

/** The DAO built with the database it reads from. */
public final class FileResourceInfoDao_Impl implements FileResourceInfoDao {
  private final RoomDatabase __db;

  public FileResourceInfoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }
}
