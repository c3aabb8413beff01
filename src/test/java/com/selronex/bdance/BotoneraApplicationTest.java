/*
 * Checks, under Robolectric, the buttons and category that the app's start writes to its database,
 * in four cases: a new install, an upgrade from version 3, upgrade calls whose old version is out
 * of range, and an upgrade step that fails. Each case opens the database through DatabaseHelper
 * with a BotoneraDbContentUpdater, or calls the app's onCreate again, then checks the rows with
 * SQL queries. assertDanceContent holds the expected version-6 content that three of the cases
 * share.
 */
package com.selronex.bdance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import android.app.Application;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.bouteillesoft.bcommons.service.DatabaseHelper;
import com.selronex.bdance.service.BotoneraDbContentUpdater;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.sql.SQLException;

/**
 * The app as Robolectric creates it, filling or upgrading its database at start.
 */
@RunWith(RobolectricTestRunner.class)
public class BotoneraApplicationTest {

	/**
	 * Button counts per content version; they add up to 46+5+4+4+5+4 = 68.
	 */
	private static final String ALL_VERSIONS = "1:46,2:5,3:4,4:4,5:5,6:4";

	private final Application app = RuntimeEnvironment.getApplication();

	@Test
	public void freshInstallHoldsDanceCategoryAndAllButtons() {
		SQLiteDatabase db = open();

		assertDanceContent(db);
		assertEquals(app.getString(R.string.category_dance), DatabaseUtils.stringForQuery(db, "select name from category", null));
		// The sound column stores the raw resource id, so the id is passed as a string argument;
		// the suffix "|2" means version 2 added this button.
		assertEquals(app.getString(R.string.button_dance_dynamite_taiocruz) + "|2", DatabaseUtils.stringForQuery(db,
				"select name || '|' || insertInVersion from button where sound = ?", new String[] { "" + R.raw.dance_dynamite_taiocruz }));
	}

	@Test
	public void startOnVersion3AddsOnlyLaterButtons() {
		SQLiteDatabase db = open();
		// Removing the buttons of versions 4 to 6 and setting the version to 3 makes the next open
		// an upgrade from 3 to 6.
		db.execSQL("delete from button where insertInVersion > 3");
		db.setVersion(3);

		app.onCreate();

		assertDanceContent(db);
	}

	@Test
	public void oldVersionOutOfRangeChangesNothing() {
		DatabaseHelper helper = new DatabaseHelper(app, new BotoneraDbContentUpdater());
		SQLiteDatabase db = helper.getWritableDatabase();

		// Both calls must add nothing: the content check would fail on any extra button.
		helper.onUpgrade(db, helper.getConnectionSource(), 6, 6);
		helper.onUpgrade(db, helper.getConnectionSource(), -1, 6);

		assertDanceContent(db);
	}

	@Test
	public void failingStepIsLoggedAndRethrownAndNothingIsKept() {
		SQLiteDatabase db = open();
		db.execSQL("delete from button where insertInVersion in (4, 6)");
		// The unique index makes inserting a sound that is already stored fail.
		db.execSQL("create unique index button_sound on button (sound)");
		db.setVersion(3);

		try {
			// The upgrade from 3 re-adds the version-4 buttons, then fails on the version-5
			// buttons, which were never deleted.
			app.onCreate();
			fail("the start must fail");
		} catch (RuntimeException e) {
			assertSame(SQLException.class, e.getCause().getClass());
			ShadowLog.LogItem logged = ShadowLog.getLogsForTag(BotoneraDbContentUpdater.class.getName()).get(0);
			assertEquals("Error updating DB content", logged.msg);
			assertSame(e.getCause(), logged.throwable);
		}
		// SQLiteOpenHelper runs the upgrade in a transaction, so the version stays 3 and the
		// version-4 inserts are undone.
		assertEquals(3, db.getVersion());
		assertEquals("1:46,2:5,3:4,5:5", versions(db));
	}

	/** Version 6: one category holding the 68 buttons, each sound once, with the version of its step. */
	private static void assertDanceContent(SQLiteDatabase db) {
		assertEquals(6, db.getVersion());
		assertEquals(1, count(db, "category"));
		// The subquery returns one id only because the line above proved there is exactly one
		// category.
		assertEquals(68, count(db, "button where category_id = (select id from category)"));
		assertEquals(68, DatabaseUtils.longForQuery(db, "select count(distinct sound) from button", null));
		assertEquals(ALL_VERSIONS, versions(db));
	}

	private SQLiteDatabase open() {
		return new DatabaseHelper(app, new BotoneraDbContentUpdater()).getWritableDatabase();
	}

	private static long count(SQLiteDatabase db, String tableAndWhere) {
		return DatabaseUtils.longForQuery(db, "select count(*) from " + tableAndWhere, null);
	}

	/** The number of buttons of each version, as "version:count" in version order. */
	private static String versions(SQLiteDatabase db) {
		// Grouping in version order gives, for example, "1:46,2:5" for 46 buttons of version 1 and
		// 5 of version 2.
		return DatabaseUtils.stringForQuery(db, "select group_concat(v || ':' || n) from"
				+ " (select insertInVersion v, count(*) n from button group by v order by v)", null);
	}
}
