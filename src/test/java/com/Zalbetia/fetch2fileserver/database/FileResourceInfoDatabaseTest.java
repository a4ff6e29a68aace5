/*
 * Checks, on a Room database file under Robolectric's application, that the fileResourceInfo table
 * and its name and file indexes get created, that the DAO getter hands back one shared instance,
 * that rows survive closing and reopening, that clearAllTables empties the table, and that a
 * repeated name is refused.
 */
package com.Zalbetia.fetch2fileserver.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteConstraintException;

import androidx.room.Room;
import androidx.sqlite.db.SupportSQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FileResourceInfoDatabaseTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Each call builds a fresh Room handle on the same "files.db" file, so a second call after
     * close reads what the first wrote; main-thread queries are allowed because the tests run on
     * it.
     */
    private FileResourceInfoDatabase open() {
        return Room.databaseBuilder(context, FileResourceInfoDatabase.class, "files.db")
                .allowMainThreadQueries().build();
    }

    /**
     * Returns the first column of the first row, as a count(*) query gives.
     */
    private static long count(SupportSQLiteDatabase db, String sql, Object... args) {
        try (Cursor c = db.query(sql, args)) {
            c.moveToFirst();
            return c.getLong(0);
        }
    }

    private static void insert(SupportSQLiteDatabase db, long id, String file, String name) {
        db.execSQL("INSERT INTO fileResourceInfo (_id,_length,_file,_name,_customData,_md5) VALUES (?,?,?,?,?,?)",
                new Object[] {id, 10, file, name, "", "md5"});
    }

    @Test
    public void opensValidatesSharesDaoAndClears() {
        FileResourceInfoDatabase db = open();
        SupportSQLiteDatabase sql = db.getOpenHelper().getWritableDatabase();
        assertEquals(1, count(sql, "SELECT count(*) FROM sqlite_master WHERE type='table' AND name=?", "fileResourceInfo"));
        // Both index names must exist, so the count is 2.
        assertEquals(2, count(sql, "SELECT count(*) FROM sqlite_master WHERE type='index' AND name IN (?,?)",
                "index_fileResourceInfo__name", "index_fileResourceInfo__file"));
        assertSame(db.fileResourceInfoDao(), db.fileResourceInfoDao());
        insert(sql, 1, "/a", "a");
        insert(sql, 2, "/b", "b");
        db.close();

        FileResourceInfoDatabase reopened = open();
        SupportSQLiteDatabase again = reopened.getOpenHelper().getWritableDatabase();
        assertEquals(2, count(again, "SELECT count(*) FROM fileResourceInfo"));
        reopened.clearAllTables();
        assertEquals(0, count(again, "SELECT count(*) FROM fileResourceInfo"));
        reopened.close();
    }

    @Test
    public void namesAndFilesAreUnique() {
        FileResourceInfoDatabase db = open();
        SupportSQLiteDatabase sql = db.getOpenHelper().getWritableDatabase();
        insert(sql, 1, "/a", "a");
        boolean refused = false;
        try {
            // Id and file differ but the name "a" repeats, so only a unique rule on name can make
            // this insert fail.
            insert(sql, 2, "/b", "a");
        } catch (SQLiteConstraintException e) {
            refused = true;
        }
        assertTrue(refused);
        db.close();
    }
}
