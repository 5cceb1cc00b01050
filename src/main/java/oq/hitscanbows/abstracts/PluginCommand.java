/*
 * Base type for the plug-in's commands: a subclass passes the plugin instance, its main name and
 * any aliases up, then implements execute.
 */
package oq.hitscanbows.abstracts;

import java.util.Arrays;
import java.util.List;

import oq.hitscanbows.HitscanBows;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

public abstract class PluginCommand {
	protected HitscanBows pl;
	public String name;
	public List<String> aliases;
	
	public PluginCommand(HitscanBows instance, String name, String... aliases) {
		pl = instance;
		this.name = name;
		this.aliases = Arrays.asList(aliases);
	}
	
	public abstract void execute(CommandSender sender, Command cmd, String commandLabel, String[] args);
}
