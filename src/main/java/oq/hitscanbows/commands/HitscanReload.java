/*
 * Rereads both YAML files, rebuilds the item name and lore from the fresh settings, and reports
 * with the reloaded message.
 */
package oq.hitscanbows.commands;

import oq.hitscanbows.HitscanBows;
import oq.hitscanbows.abstracts.PluginCommand;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

public class HitscanReload extends PluginCommand {
	
	public HitscanReload(HitscanBows instance) {
		super(instance, "hitscanreload", "hsreload");
	}
	
	@Override
	public void execute(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		pl.fileManager.reloadAllSettingsData();
		// This must follow the file reload, because it reads pl.settings, which the line above
		// replaces.
		pl.iManager.generateItemInfo();
		sender.sendMessage(pl.utils.format(pl.msgConfig.getString("reloaded")));
	}
}
