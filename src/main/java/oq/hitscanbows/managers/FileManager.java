/*
 * Loads settings.yml and messages.yml from the data folder into the plugin's settings and
 * msgConfig fields.
 */
package oq.hitscanbows.managers;

import java.io.File;

import oq.hitscanbows.HitscanBows;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class FileManager {
	HitscanBows pl;
	
	public FileManager(HitscanBows instance) {
		pl = instance;
	}
	
	// Writes the default files where they are missing, then loads them
	public void reloadAllSettingsData() {
		pl.settings = load("settings.yml");
		pl.msgConfig = load("messages.yml");
	}
	
	private FileConfiguration load(String fileName) {
		File file = new File(pl.getDataFolder(), fileName);
		// Only a missing file gets the bundled default; an existing one keeps its edits across
		// reloads.
		if (!file.exists()) pl.saveResource(fileName, false);
		return YamlConfiguration.loadConfiguration(file);
	}
}
