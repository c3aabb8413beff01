// Stand-in for the bcommons library, which can't be had: only what this app calls.
package com.bouteillesoft.bcommons.service;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.bouteillesoft.bcommons.model.Button;
import com.bouteillesoft.bcommons.model.Category;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

/**
 * Opens the app's database, whose version is the content version of its {@link DbContentUpdater}:
 * a new database gets the tables and all the content, an older one the content it lacks.
 */
public class DatabaseHelper extends OrmLiteSqliteOpenHelper {

	private static final String DATABASE_NAME = "botonera.db";

	private final Context context;
	private final DbContentUpdater updater;

	public DatabaseHelper(Context context, DbContentUpdater updater) {
		super(context, DATABASE_NAME, null, updater.getDbContentVersion());
		this.context = context;
		this.updater = updater;
	}

	@Override
	public void onCreate(SQLiteDatabase db, ConnectionSource connectionSource) {
		try {
			TableUtils.createTable(connectionSource, Category.class);
			TableUtils.createTable(connectionSource, Button.class);
		} catch (SQLException e) {
			throw new RuntimeException(e);
		}
		onUpgrade(db, connectionSource, 0, updater.getDbContentVersion());
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, ConnectionSource connectionSource, int oldVersion, int newVersion) {
		try {
			updater.init(context, getDao(Category.class), getDao(Button.class));
			updater.update(db, connectionSource, oldVersion, newVersion);
		} catch (SQLException e) {
			throw new RuntimeException(e);
		}
	}
}
