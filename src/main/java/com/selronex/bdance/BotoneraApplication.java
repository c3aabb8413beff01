package com.selronex.bdance;

import android.app.Application;

import com.bouteillesoft.bcommons.service.DatabaseHelper;
import com.selronex.bdance.service.BotoneraDbContentUpdater;

/**
 * The app. Opening its database at start fills a new one or upgrades an older one.
 */
public class BotoneraApplication extends Application {

	@Override
	public void onCreate() {
		super.onCreate();
		new DatabaseHelper(this, new BotoneraDbContentUpdater()).getWritableDatabase();
	}
}
