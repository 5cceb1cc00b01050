/*
 * Keeps the display name and lore that mark the hitscan item, built from settings, and tells
 * whether an item carries exactly those.
 */
package oq.hitscanbows.managers;

import java.util.ArrayList;
import java.util.List;

import oq.hitscanbows.HitscanBows;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemManager {
	HitscanBows pl;
	
	public String itemName;
	public List<String> itemLore;
	
	public ItemManager(HitscanBows instance) {
		pl = instance;
	}
	
	public void generateItemInfo() {
		// Translates & codes, so &6Bow becomes §6Bow.
		itemName = ChatColor.translateAlternateColorCodes('&', pl.settings.getString("itemname"));
		itemLore = new ArrayList<>();
		for (String line : pl.settings.getStringList("itemlore")) {
			itemLore.add(ChatColor.translateAlternateColorCodes('&', line));
		}
	}
	
	public boolean isValid(ItemStack item) {
		ItemMeta meta = item.getItemMeta();
		// The lore must match line for line and in order, and an item with no meta is never valid.
		return meta != null && itemName.equals(meta.getDisplayName()) && itemLore.equals(meta.getLore());
	}
}
