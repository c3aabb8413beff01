package com.selronex.bdance;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.bouteillesoft.bcommons.service.DatabaseHelper;
import com.selronex.bdance.service.BotoneraDbContentUpdater;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app under Robolectric and prints what it wrote to its database. Not a test: run it
 * with {@code mvn -q test -Dtest=StartApp}.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() {
		SQLiteDatabase db = new DatabaseHelper(RuntimeEnvironment.getApplication(), new BotoneraDbContentUpdater()).getReadableDatabase();
		print(db.rawQuery("select id, name from category", null), "Category");
		print(db.rawQuery("select name, sound, insertInVersion from button order by id", null), "Button");
	}

	private static void print(Cursor cursor, String what) {
		while (cursor.moveToNext()) {
			StringBuilder row = new StringBuilder(what);
			for (int i = 0; i < cursor.getColumnCount(); i++) {
				row.append(i == 0 ? ": " : ", ").append(cursor.getColumnName(i)).append('=').append(cursor.getString(i));
			}
			System.out.println(row);
		}
		cursor.close();
	}
}
