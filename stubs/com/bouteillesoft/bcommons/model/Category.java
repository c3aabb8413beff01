// Stand-in for the bcommons library, which can't be had: only what this app calls.
package com.bouteillesoft.bcommons.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A category of buttons, stored in the category table.
 */
@DatabaseTable
public class Category {

	@DatabaseField(generatedId = true)
	private int id;

	@DatabaseField
	private String name;

	/** For ORMLite. */
	Category() {
	}

	public Category(String name) {
		this.name = name;
	}
}
