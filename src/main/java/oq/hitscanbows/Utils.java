/*
 * Formats chat text. A message starting with the negateformat prefix loses two leading characters
 * instead of filling messageformat's {message} slot, and & codes then become colors.
 */
package oq.hitscanbows;

import net.md_5.bungee.api.ChatColor;

public class Utils {
	HitscanBows pl;
	
	public Utils(HitscanBows instance) {
		pl = instance;
	}
	
	public String format(String message) {
		if (message.startsWith(pl.settings.getString("negateformat"))) {
			message = message.substring(2);
		}
		else {
			message = pl.msgConfig.getString("messageformat").replace("{message}", message);
		}
		
		return ChatColor.translateAlternateColorCodes('&', message);
	}
}
