/*
 * Gives a player sender one bow carrying the hitscan item's current name and lore from the item
 * manager, then confirms with the itemgiven message; any other sender gets the notplayer message
 * instead.
 */
package oq.hitscanbows.commands;

import oq.hitscanbows.HitscanBows;
import oq.hitscanbows.abstracts.PluginCommand;

import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class HitscanItem extends PluginCommand {
	
	public HitscanItem(HitscanBows instance) {
		super(instance, "hitscanitem", "hsitem");
	}
	
	@Override
	public void execute(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if (!(sender instanceof Player)) {
			sender.sendMessage(pl.utils.format(pl.msgConfig.getString("notplayer")));
			return;
		}
		
		ItemStack bow = new ItemStack(Material.BOW);
		ItemMeta meta = bow.getItemMeta();
		// These values come from the last run of generateItemInfo, so a reload that changes the
		// name or lore leaves bows given earlier failing isValid.
		meta.setDisplayName(pl.iManager.itemName);
		meta.setLore(pl.iManager.itemLore);
		bow.setItemMeta(meta);
		
		((Player) sender).getInventory().addItem(bow);
		sender.sendMessage(pl.utils.format(pl.msgConfig.getString("itemgiven")));
	}
}
