// Stand-in for the bcommons library, which can't be had: only what this app calls.
package com.bouteillesoft.bcommons.service;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.bouteillesoft.bcommons.model.Button;
import com.bouteillesoft.bcommons.model.Category;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.SelectArg;
import com.j256.ormlite.support.ConnectionSource;

import java.sql.SQLException;

/**
 * Fills and upgrades the category and button tables of an app. {@link DatabaseHelper} hands it
 * the context and the tables, then calls {@link #update}.
 */
public abstract class DbContentUpdater {

	private Context context;
	private Dao<Category, Integer> categoryDao;
	private Dao<Button, Integer> buttonDao;
	private int insertInVersion;

	/**
	 * The content version this updater brings the database to, which is the database version.
	 */
	public abstract int getDbContentVersion();

	/**
	 * Brings the content from oldVersion (0 for a new database) to newVersion.
	 */
	protected abstract void update(SQLiteDatabase db, ConnectionSource connectionSource, int oldVersion, int newVersion) throws SQLException;

	void init(Context context, Dao<Category, Integer> categoryDao, Dao<Button, Integer> buttonDao) {
		this.context = context;
		this.categoryDao = categoryDao;
		this.buttonDao = buttonDao;
	}

	protected Context getContext() {
		return context;
	}

	protected Dao<Category, Integer> getCategoryDao() {
		return categoryDao;
	}

	/**
	 * Sets the version stored with the buttons that {@link #addButton} adds from now on.
	 */
	protected void setInsertInVersion(int insertInVersion) {
		this.insertInVersion = insertInVersion;
	}

	/**
	 * Returns the category named by the text of the given string, or null if there is none.
	 */
	protected Category findCategoryByName(int stringId) throws SQLException {
		return categoryDao.queryBuilder().where().eq("name", new SelectArg(context.getString(stringId))).queryForFirst();
	}

	/**
	 * Adds a button labelled with the text of the given string, playing the given raw sound.
	 */
	protected void addButton(int nameStringId, int soundRawId, Category category) throws SQLException {
		buttonDao.create(new Button(context.getString(nameStringId), soundRawId, category, insertInVersion));
	}
}
