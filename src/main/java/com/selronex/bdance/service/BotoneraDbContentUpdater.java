/*
 * Populates and upgrades the app's dance soundboard content, one version step at a time. update
 * receives the stored content version and runs every later step in order, up to version 6. A fresh
 * install (version 0) first creates the dance category with its starting buttons. Each later step
 * looks up that category and adds its own batch of buttons. Every step first calls
 * setInsertInVersion with its target version, then adds its content.
 */
package com.selronex.bdance.service;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.bouteillesoft.bcommons.model.Category;
import com.bouteillesoft.bcommons.service.DbContentUpdater;
import com.j256.ormlite.support.ConnectionSource;
import com.selronex.bdance.R;

import java.sql.SQLException;

/**
 * Gives the base content updater this app's target version and the per-version steps that reach
 * it, using the base class's helpers for lookups and inserts.
 */
public class BotoneraDbContentUpdater extends DbContentUpdater {

	/**
	 * The final content version: it equals the target of the last case in update's switch. Adding
	 * a step means raising this and adding a matching case after case 5.
	 */
	private static final int VERSION = 6;

	@Override
	public int getDbContentVersion() {
		return VERSION;
	}

	@Override
	protected void update(SQLiteDatabase db, ConnectionSource connectionSource, int oldVersion, int newVersion) throws SQLException {
		try {
			// No case ends in break, so control starts at the case equal to oldVersion and falls
			// through every later case. For example, oldVersion 3 runs updateToV4, updateToV5 and
			// updateToV6, ending at version 6. A break added anywhere would leave later steps
			// unapplied.
			switch (oldVersion) {
			case 0:		// No DB, so let's insert our DB content. For any future upgrades it will be updated in the upcoming versions.
				// Each case sets its target version before adding content, so the buttons added in
				// that step are inserted under that version.
				setInsertInVersion(1);
				createContent(db, connectionSource);					
			// A fresh database reaches this case only after createContent, so the dance category
			// already exists when updateToV2 looks it up.
			case 1:		// Update from version 1 to 2
				setInsertInVersion(2);
				updateToV2();
				
			case 2:		// Update from version 2 to 3
				setInsertInVersion(3);
				updateToV3();
				
			case 3:		// Update from version 3 to 4
				setInsertInVersion(4);
				updateToV4();
				
			case 4:		// Update from version 4 to 5
				setInsertInVersion(5);
				updateToV5();
				
			case 5:		// Update from version 5 to 6
				setInsertInVersion(6);
				updateToV6();										
			}
		} catch (SQLException e) {
			Log.e(BotoneraDbContentUpdater.class.getName(), "Error updating DB content", e);
			throw e;
		}
	}
	
	/**
	 * Adds the four buttons for version 6 to the dance category that already exists.
	 */
	private void updateToV6() throws SQLException {
		// Finds the category by its localized name. This works only because createContent stored
		// the category under the same string resource.
		Category dance = findCategoryByName(R.string.category_dance);

		addButton(R.string.button_dance_jasonderulo_dontwannagohome, R.raw.dance_jasonderulo_dontwannagohome, dance);
		addButton(R.string.button_dance_ericprydz_callonme, R.raw.dance_ericprydz_callonme, dance);
		addButton(R.string.button_dance_davidguetta_loveisgone, R.raw.dance_davidguetta_loveisgone, dance);
		addButton(R.string.button_dance_davidguettarihanna_whothatchick, R.raw.dance_davidguettarihanna_whothatchick, dance);
	}

	/**
	 * Adds the five buttons for version 5 to the existing dance category.
	 */
	private void updateToV5() throws SQLException {
		Category dance = findCategoryByName(R.string.category_dance);

		addButton(R.string.button_dance_davidguetta_playhard, R.raw.dance_davidguetta_playhard, dance);
		addButton(R.string.button_dance_iconapop_loveit, R.raw.dance_iconapop_iloveit, dance);
		// The string resource and the raw audio resource have different names here. Each call
		// pairs its label and its sound explicitly, so the two names need not match.
		addButton(R.string.button_dance_maitregrims_jmetire, R.raw.dance_maitregims_jmetireogg, dance);
		addButton(R.string.button_dance_zaz_onira, R.raw.dance_zaz_onira, dance);
		addButton(R.string.button_dance_macklemorelewis_thriftshop, R.raw.dance_macklemorelewis_thriftshop, dance);
	}
	
	/**
	 * Adds the four buttons for version 4 to the existing dance category.
	 */
	private void updateToV4() throws SQLException {
		Category dance = findCategoryByName(R.string.category_dance);

		addButton(R.string.button_dance_rihanna_wherehaveyoubeen, R.raw.dance_rihanna_wherehaveyoubeen, dance);
		addButton(R.string.button_dance_martinsolveig_biginjapan, R.raw.dance_martinsolveig_biginjapan, dance);
		addButton(R.string.button_dance_onedirection_kissyou, R.raw.dance_onedirection_kissyou, dance);
		addButton(R.string.button_dance_onedirection_whatmakesyoubeautiful, R.raw.dance_onedirection_whatmakesyoubeautiful, dance);
	}

	/**
	 * Adds the four buttons for version 3 to the existing dance category.
	 */
	private void updateToV3() throws SQLException {
		Category dance = findCategoryByName(R.string.category_dance);

		addButton(R.string.button_dance_ladygaga_badromance, R.raw.dance_ladygaga_badromance, dance);
		addButton(R.string.button_dance_stache_base, R.raw.dance_stache_base, dance);
		addButton(R.string.button_dance_ladygaga_highwayunicorn, R.raw.dance_ladygaga_highwayunicorn, dance);
		addButton(R.string.button_dance_ladygaga_alejandro, R.raw.dance_ladygaga_alejandro, dance);
	}

	/**
	 * Adds the five buttons for version 2. It is the first step that relies on a lookup of the
	 * category createContent made.
	 */
	private void updateToV2() throws SQLException {
		Category dance = findCategoryByName(R.string.category_dance);

		addButton(R.string.button_dance_chrisbrown_yeah3x, R.raw.dance_chrisbrown_yeah3x, dance);
		addButton(R.string.button_dance_florida_goodfeeling, R.raw.dance_florida_goodfeeling, dance);
		addButton(R.string.button_dance_aqua_barbiegirl, R.raw.dance_aqua_barbiegirl, dance);
		addButton(R.string.button_dance_breakyourheart_taiocruz, R.raw.dance_breakyourheart_taiocruz, dance);
		addButton(R.string.button_dance_dynamite_taiocruz, R.raw.dance_dynamite_taiocruz, dance);
	}
	
	/**
	 * Runs only for a fresh install, as the version 0 case. It creates the single dance category,
	 * then the starting set of buttons, which every later step extends.
	 */
	private void createContent(SQLiteDatabase db, ConnectionSource connectionSource) throws SQLException {
		// ----------------- Dance ------------------------------------------------
		Category categoryDance = new Category(getContext().getString(R.string.category_dance));
		// The category is stored through the DAO before any addButton call receives it, so every
		// button is linked to a category that is already in the database.
		getCategoryDao().create(categoryDance);
		
		// Buttons are added in this listed order, one sound resource and one label each.
		addButton(R.string.button_dance_monday_party_tuesday_party, R.raw.dance_monday_party_tuesday_party, categoryDance);
		addButton(R.string.button_dance_party_base, R.raw.dance_party_base, categoryDance);
		addButton(R.string.button_dance_party_dance, R.raw.dance_party_dance, categoryDance);
		addButton(R.string.button_dance_ricky_mas_alavida, R.raw.dance_ricky_mas_alavida, categoryDance);
		addButton(R.string.button_dance_ricky_mas_bellostiempos, R.raw.dance_ricky_mas_bellostiempos, categoryDance);
		addButton(R.string.button_dance_elbailedelaanguila, R.raw.dance_elbailedelaanguila, categoryDance);
		// Here too the label resource and the sound resource differ in name, so each pairing stays
		// as written in this call.
		addButton(R.string.button_dance_ilikeitmoveit, R.raw.dance_iliketomoveit, categoryDance);		
		addButton(R.string.button_dance_bailedelpescado, R.raw.dance_bailedelpescado, categoryDance);
		addButton(R.string.button_dance_sexyandiknowit, R.raw.dance_sexyandiknowit, categoryDance);
		addButton(R.string.button_dance_onthefloor, R.raw.dance_onthefloor, categoryDance);
		addButton(R.string.button_dance_michaeljackson, R.raw.dance_michaeljackson, categoryDance);
		addButton(R.string.button_dance_panamericano, R.raw.dance_panamericano, categoryDance);
		addButton(R.string.button_dance_shakira_loca, R.raw.dance_shakira_loca, categoryDance);
		addButton(R.string.button_dance_little_chick_cheep, R.raw.dance_little_chick_cheep, categoryDance);
		addButton(R.string.button_dance_gangnamstyle, R.raw.dance_gangnam_style, categoryDance);
		addButton(R.string.button_dance_mr_policeman, R.raw.dance_mr_policeman, categoryDance);
		addButton(R.string.button_dance_nossa, R.raw.dance_nossa, categoryDance);
		addButton(R.string.button_dance_harlem_shake, R.raw.dance_harlem_shake, categoryDance);
		addButton(R.string.button_dance_hangover, R.raw.dance_hangover, categoryDance);
		addButton(R.string.button_dance_quenoparelafiesta, R.raw.dance_quenoparelafiesta, categoryDance);
		addButton(R.string.button_dance_justinbaby, R.raw.dance_justinbieber_baby, categoryDance);
		addButton(R.string.button_dance_rickastley, R.raw.dance_rickastley_nevergonnagiveyouup, categoryDance);
		addButton(R.string.button_dance_bitbase1, R.raw.dance_bitbase1, categoryDance);
		addButton(R.string.button_dance_bitbase2, R.raw.dance_bitbase2, categoryDance);
		addButton(R.string.button_dance_britney_till_the_world_ends, R.raw.dance_britney_till_the_world_ends, categoryDance);
		addButton(R.string.button_dance_madonna_girl_gone_wild, R.raw.dance_madonna_girl_gone_wild, categoryDance);
		addButton(R.string.button_dance_david_guetta_titanium, R.raw.dance_david_guetta_titanium, categoryDance);
		addButton(R.string.button_dance_michaeljackson_beat_it, R.raw.dance_michaeljackson_beat_it, categoryDance);
		addButton(R.string.button_dance_swedishhousemafia_dontyouworrychild, R.raw.dance_swedishhousemafia_dontyouworrychild, categoryDance);
		addButton(R.string.button_dance_maroon5_onemorenight, R.raw.dance_maroon5_onemorenight, categoryDance);
		addButton(R.string.button_dance_florida_whistle, R.raw.dance_florida_whistle, categoryDance);
		addButton(R.string.button_dance_somenights, R.raw.dance_somenights, categoryDance);
		addButton(R.string.button_dance_beyonce_single_ladies, R.raw.dance_beyonce_single_ladies, categoryDance);
		addButton(R.string.button_dance_ladygaga_judas, R.raw.dance_ladygaga_judas, categoryDance);
		addButton(R.string.button_dance_rihanna_wefoundlove, R.raw.dance_rihanna_wefoundlove, categoryDance);
		addButton(R.string.button_dance_dirtybit, R.raw.dance_dirtybit, categoryDance);
		addButton(R.string.button_dance_orangecaramel_lipstick, R.raw.dance_orangecaramel_lipstick, categoryDance);
		addButton(R.string.button_dance_girlsgeneration_igotaboy, R.raw.dance_girlsgeneration_igotaboy, categoryDance);
		addButton(R.string.button_dance_gentleman_psy, R.raw.dance_gentleman_psy, categoryDance);
		addButton(R.string.button_dance_snoop_next_episode_base, R.raw.dance_snoop_next_episode_base, categoryDance);
		addButton(R.string.button_dance_alexferrari_barabere, R.raw.dance_alexferrari_barabere, categoryDance);
		addButton(R.string.button_dance_gusttavolima_tchetcherere, R.raw.dance_gusttavolima_tchetcherere, categoryDance);
		addButton(R.string.button_dance_william_screamandshout_base, R.raw.dance_william_screamandshout_base, categoryDance);
		addButton(R.string.button_dance_carlyraejespen_callmemaybe, R.raw.dance_carlyraejespen_callmemaybe, categoryDance);
		addButton(R.string.button_dance_carlyraejespen_callmemaybe_base, R.raw.dance_carlyraejespen_callmemaybe_base, categoryDance);
		// This is the last button in the version 1 set. Once it is added, control falls through to
		// case 1 and the upgrade steps.
		addButton(R.string.button_dance_nickiminaj_starships, R.raw.dance_nickiminaj_starships, categoryDance);
	}
}
