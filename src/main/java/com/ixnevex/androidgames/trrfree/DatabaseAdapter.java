/*
 * Keeps flags as name and value rows in one SQLite table, one row per name. open must be called
 * before any read or write, because they use the db field it sets. The check-in is stored as the
 * ISO text of today's date, so isNewDay stays true until checkIn runs that day.
 */
package com.ixnevex.androidgames.trrfree;

import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.time.LocalDate;

public class DatabaseAdapter extends SQLiteOpenHelper {
	SQLiteDatabase db;

	public DatabaseAdapter(Context context){
		super(context, "game.db", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db){
		db.execSQL("CREATE TABLE flags (name TEXT PRIMARY KEY, value TEXT)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion){
	}

	public void open(){
		db = getWritableDatabase();
	}

	public boolean getRated(){
		return count("rated", "1") > 0;
	}

	public void setRated(){
		put("rated", "1");
	}

	public boolean isNewDay(){
		return count("checkin", LocalDate.now().toString()) == 0;
	}

	public void checkIn(){
		put("checkin", LocalDate.now().toString());
	}

	long count(String name, String value){
		return DatabaseUtils.queryNumEntries(db, "flags", "name = ? AND value = ?", new String[]{name, value});
	}

	void put(String name, String value){
		// INSERT OR REPLACE on the primary key overwrites the old value, so the previous check-in
		// row is replaced.
		db.execSQL("INSERT OR REPLACE INTO flags (name, value) VALUES (?, ?)", new Object[]{name, value});
	}
}
