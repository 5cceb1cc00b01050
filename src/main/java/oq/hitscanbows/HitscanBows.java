/*
 * Plugin entry point. The constructor builds the shared helpers, and each one keeps this instance
 * as the hub for reaching the others and the settings. onEnable publishes the API, registers the
 * event listener, loads configuration and item data, and then fills the command list that
 * onCommand dispatches against.
 */
package oq.hitscanbows;

import java.util.ArrayList;

import oq.hitscanbows.abstracts.PluginCommand;
import oq.hitscanbows.api.HitscanBowsAPI;
import oq.hitscanbows.commands.HitscanItem;
import oq.hitscanbows.commands.HitscanReload;
import oq.hitscanbows.managers.EventManager;
import oq.hitscanbows.managers.FileManager;
import oq.hitscanbows.managers.ItemManager;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class HitscanBows extends JavaPlugin {
	public final String version = "2.0";
	public ArrayList<PluginCommand> commandList = new ArrayList<PluginCommand>();
	
	public Utils utils;
	public ParticleUtils putils;
	public EventUtils eutils;
	public LogicUtils lutils;
	public FileManager fileManager;
	public HitscanBowsAPI api;
	
	public ItemManager iManager;
	
	public FileConfiguration msgConfig;
	public FileConfiguration settings;
	
	/**
	 * Utils, ParticleUtils, EventUtils and LogicUtils read settings and msgConfig through this
	 * instance only when their methods run, so they can be built here before onEnable loads any
	 * configuration.
	 */
	public HitscanBows() {
		api = new HitscanBowsAPI();
		
		fileManager = new FileManager(this);
		
		iManager = new ItemManager(this);
		
		utils = new Utils(this);
		putils = new ParticleUtils(this);
		eutils = new EventUtils(this);
		lutils = new LogicUtils(this);
	}
	
	@Override
	public void onEnable() {
		HitscanBowsAPI.instance = api;
		
		Bukkit.getPluginManager().registerEvents(new EventManager(this), this);
		
		fileManager.reloadAllSettingsData();
		
		iManager.generateItemInfo();
		
		commandList.add(new HitscanReload(this));
		commandList.add(new HitscanItem(this));
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		String sentCmd = cmd.getName().toLowerCase();
		
		// The lowercased command name is checked against each entry's name and aliases, and the
		// first match runs. Returning false lets Bukkit show the command's usage text.
		for (PluginCommand currentCmd : commandList) {
			if (sentCmd.equals(currentCmd.name) || currentCmd.aliases.contains(sentCmd)) {
				currentCmd.execute(sender, cmd, commandLabel, args);
				return true;
			}
		}
		
		return false;
	}

}
