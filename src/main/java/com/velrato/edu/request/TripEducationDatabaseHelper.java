/*
 * SQLite store in tripeducation.db at schema version 1, with two tables: package, holding one
 * upgrade record per package name, and test_subject, holding saved subject ids per user, child and
 * test. Each public method is synchronized, opens the database, does its work and closes it again
 * in finally. Any exception is logged and not rethrown, and the method then returns its default of
 * 0, false, null or "".
 */
package com.velrato.edu.request;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.velrato.edu.bean.PackageInfo;
import com.velrato.edu.util.StringUtils;

import java.util.Date;

public class TripEducationDatabaseHelper extends SQLiteOpenHelper
{
	private static final String tag = TripEducationDatabaseHelper.class.getName();
	
    public TripEducationDatabaseHelper(Context ctx)
    {
        super(ctx, "tripeducation.db", null, 1);
        Log.i(tag, "New TripEducationDatabaseHelper");
    }

	/**
	 * Text fields pass through nullToEmpty because every column is NOT NULL. db.insert returns -1
	 * on failure, which maps to 0, and any row id maps to 1.
	 */
	private int insertPackage(SQLiteDatabase db, PackageInfo info)
    {
        ContentValues values = new ContentValues();
        values.put("package_name", StringUtils.nullToEmpty(info.package_name));
        values.put("version", info.version);
        values.put("channel", StringUtils.nullToEmpty(info.channel));
        values.put("remote_file", StringUtils.nullToEmpty(info.remote_file));
        values.put("local_file", StringUtils.nullToEmpty(info.local_file));
        values.put("release_tag", StringUtils.nullToEmpty(info.release_tag));
        values.put("upgrade_type", info.upgrade_type);
        values.put("md5", StringUtils.nullToEmpty(info.md5));
        // download_time is stored as epoch milliseconds, with 0 meaning no time; queryPackage
        // turns 0 back into null.
        values.put("download_time",  (info.download_time == null) ? 0 : info.download_time.getTime());
        return db.insert("package", null, values) >= 0 ? 1 : 0;
    }
	
	private void createTables(SQLiteDatabase db) {
    	// Each template takes the table name, then _id as the autoincrement key, then each column
    	// in order, all NOT NULL.
    	String fmt1 = "CREATE TABLE %s (%s INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, %s TEXT NOT NULL, %s INTEGER NOT NULL, %s INTEGER NOT NULL, %s TEXT NOT NULL)";
		db.execSQL(String.format(fmt1, "test_subject", "_id", "user", "childid", "testid", "subjectids"));
		
        String fmt3 = "CREATE TABLE %s (%s INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, %s TEXT NOT NULL, %s INTEGER NOT NULL, %s TEXT NOT NULL, %s TEXT NOT NULL, %s TEXT NOT NULL, %s TEXT NOT NULL, %s INTEGER NOT NULL, %s TEXT NOT NULL, %s INTEGER NOT NULL)";
        db.execSQL(String.format(fmt3, "package", "_id", "package_name", "version", "channel", "remote_file", 
                "local_file", "release_tag", "upgrade_type", "md5", "download_time"));
	}
	
	/**
	 * Reports whether at least one row has col equal to value. A query error is logged and reads
	 * as false, which makes savePackage insert a new row.
	 */
	private boolean recordExists(SQLiteDatabase db, String table, final String col, final String value) {
        boolean isExist = false;
        Cursor cur = null;
        try 
        {
        	cur = db.query(table, new String[]{ "_id" }, col + "=?", new String[]{ value }, null, null, null);
            if (cur != null) {
                isExist = cur.moveToFirst();
            }
        } 
        catch (Exception e) 
        {
            Log.e(tag, e.getMessage());
        } 
        finally 
        {
            if (cur != null)
            	cur.close();
        }
        return isExist;
	}
	
	private int updatePackage(SQLiteDatabase db, PackageInfo info) {
		ContentValues values = new ContentValues();
        values.put("package_name", StringUtils.nullToEmpty(info.package_name));
        values.put("version", info.version);
        values.put("channel", StringUtils.nullToEmpty(info.channel));
        values.put("remote_file", StringUtils.nullToEmpty(info.remote_file));
        values.put("local_file", StringUtils.nullToEmpty(info.local_file));
        values.put("release_tag", StringUtils.nullToEmpty(info.release_tag));
        values.put("upgrade_type", info.upgrade_type);
        values.put("md5", StringUtils.nullToEmpty(info.md5));
        values.put("download_time",  (info.download_time == null) ? 0 : info.download_time.getTime());
		// Returns the number of rows changed, matching rows on package_name, which savePackage has
		// just found to exist.
		return db.update("package", values, "package_name=?", new String[]{info.package_name});
	}
	
	/**
	 * Update-or-insert keyed on package_name, so repeated saves keep a single row per package. It
	 * returns 1 for a new row, the changed-row count for an update, and 0 for null info or an
	 * error.
	 */
	public synchronized int savePackage(PackageInfo info) {
		if (info == null)
			return 0;
		
		int result = 0;
		SQLiteDatabase db = null;
		try 
		{
			db = getWritableDatabase();
			if(recordExists(db, "package", "package_name", info.package_name))
				result = updatePackage(db, info);
			else
				result = insertPackage(db, info);
		} 
		catch (Exception e) 
		{
			Log.e(tag, e.getMessage());
		} 
		finally 
		{
			if (db != null)
				db.close();
		}
		return result;
    }
	
	/**
	 * True only when at least one row was removed; a missing package or an error gives false.
	 */
	public synchronized boolean deletePackage(String packageName) 
	{
		int result = 0;
		SQLiteDatabase db = null;
		try 
		{
			db = getWritableDatabase();
			result = db.delete("package", "package_name=?", new String[]{packageName});
			return (result > 0);
		} 
		catch (Exception e) 
		{
			Log.e(tag, e.getMessage());
		} 
		finally 
		{
			if (db != null)
				db.close();
		}
		return false;
	}
	
	/**
	 * Builds a PackageInfo from the first matching row only. It returns null when no row matches
	 * or the read fails, and leaves download_time null when the stored value is 0.
	 */
	public synchronized PackageInfo queryPackage(String packageName) {
		PackageInfo info = null;
		SQLiteDatabase db = null;
		Cursor c = null;
		try 
		{
			db = getReadableDatabase();
			c = db.query("package", null, "package_name=?", new String[]{packageName}, null, null, null);
            if (c != null && c.moveToFirst())
            {
            	info = new PackageInfo();
            	info.package_name = c.getString(c.getColumnIndex("package_name"));
            	info.version = c.getInt(c.getColumnIndex("version"));
            	info.channel = c.getString(c.getColumnIndex("channel"));
            	info.remote_file = c.getString(c.getColumnIndex("remote_file"));
            	info.local_file = c.getString(c.getColumnIndex("local_file"));
            	info.release_tag = c.getString(c.getColumnIndex("release_tag"));
            	info.upgrade_type = c.getInt(c.getColumnIndex("upgrade_type"));
            	info.md5 = c.getString(c.getColumnIndex("md5"));
            	long download_time = c.getLong(c.getColumnIndex("download_time"));
            	if (download_time > 0)
            		info.download_time = new Date(download_time);
            }
		} 
		catch (Exception e) 
		{
			Log.e(tag, e.getMessage());
		} 
		finally 
		{
			if (c != null)
				c.close();
			if (db != null)
				db.close();
		}
		return info;
	}
	
	/**
	 * Keeps one row a user, child and test: an earlier row of the same test is replaced.
	 */
	public synchronized void saveTestSubjects(String user, int childId, int testId, String subjectIds) {
		SQLiteDatabase db = null;
		try 
		{
			db = getWritableDatabase();
			// childId and testId are bound as text, and SQLite's INTEGER column affinity converts
			// them for the comparison, so they match the stored integers.
			String[] args = new String[]{ user, String.valueOf(childId), String.valueOf(testId) };
			db.delete("test_subject", "user=? AND childid=? AND testid=?", args);
			ContentValues values = new ContentValues();
			values.put("user", user);
			values.put("childid", childId);
			values.put("testid", testId);
			values.put("subjectids", StringUtils.nullToEmpty(subjectIds));
			db.insert("test_subject", null, values);
		} 
		catch (Exception e) 
		{
			Log.e(tag, e.getMessage());
		} 
		finally 
		{
			if (db != null)
				db.close();
		}
	}
	
	/**
	 * The subject ids saved for a user, child and test, or "" when none are saved.
	 */
	public synchronized String queryTestSubjects(String user, int childId, int testId) {
		String subjectIds = "";
		SQLiteDatabase db = null;
		Cursor c = null;
		try 
		{
			db = getReadableDatabase();
			c = db.query("test_subject", new String[]{ "subjectids" }, "user=? AND childid=? AND testid=?",
					new String[]{ user, String.valueOf(childId), String.valueOf(testId) }, null, null, null);
			if (c != null && c.moveToFirst())
				subjectIds = c.getString(0);
		} 
		catch (Exception e) 
		{
			Log.e(tag, e.getMessage());
		} 
		finally 
		{
			if (c != null)
				c.close();
			if (db != null)
				db.close();
		}
		return subjectIds;
	}
    
    /**
     * Runs only when the database file is first created, and builds both tables.
     */
    @Override
    public void onCreate(SQLiteDatabase db)
    {
    	Log.i(tag, "Create TripEducationDatabaseHelper");
    	createTables(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
    {
    }
}
