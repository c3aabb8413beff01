// Stand-in for the bcommons library, which can't be had: only what this app calls.
package com.bouteillesoft.bcommons.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A sound button, stored in the button table: its label, its raw sound resource, its category
 * and the content version that added it.
 */
@DatabaseTable
public class Button {

	@DatabaseField(generatedId = true)
	private int id;

	@DatabaseField
	private String name;

	@DatabaseField
	private int sound;

	@DatabaseField(foreign = true)
	private Category category;

	@DatabaseField
	private int insertInVersion;

	/** For ORMLite. */
	Button() {
	}

	public Button(String name, int sound, Category category, int insertInVersion) {
		this.name = name;
		this.sound = sound;
		this.category = category;
		this.insertInVersion = insertInVersion;
	}
}
