// Stand-in for the Minecraft server: loads the plug-in that plugin.yml names and runs console lines.
package server;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.entity.AbstractArrow;
import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityShootBowEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class ConsoleServer {
	public final World world = new World();
	public final Player player = new Player(new Location(world, 0.5, 64, 0.5, -90, 0));
	public final JavaPlugin plugin;
	public AbstractArrow arrow;
	private final Map<String, Map<String, Object>> commands;

	@SuppressWarnings("unchecked")
	public ConsoleServer(File dataFolder) throws Exception {
		Bukkit.reset();
		world.entities.add(player);
		Map<String, Object> description = new Yaml().load(ConsoleServer.class.getResourceAsStream("/plugin.yml"));
		commands = (Map<String, Map<String, Object>>) description.get("commands");
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).getConstructor().newInstance();
		plugin.init(dataFolder);
		plugin.onEnable();
	}

	public static void main(String[] args) throws Exception {
		ConsoleServer server = new ConsoleServer(new File("plugins/HitscanBows"));
		for (Scanner in = new Scanner(System.in); in.hasNextLine();) {
			String line = in.nextLine();
			System.out.println("> " + line);
			server.run(line);
		}
	}

	public void run(String line) {
		List<String> words = Arrays.asList(line.trim().split("\\s+"));
		world.particles.clear();
		switch (words.get(0)) {
			case "spawn" -> {
				world.entities.add(new LivingEntity("mob " + world.entities.size(), at(words)));
				System.out.println("spawned mob " + (world.entities.size() - 1));
			}
			case "block" -> world.blocks.add(new Block(at(words)));
			case "perm" -> player.permissions.add(words.get(1));
			case "shoot" -> shoot(words);
			// Scheduled tasks run only when this command advances the clock, whereas a real server
			// ticks twenty times a second on its own.
			case "tick" -> {
				for (int i = 0; i < Integer.parseInt(words.get(1)); i++) Bukkit.tick();
			}
			default -> command(words);
		}
		world.particles.forEach((particle, count) -> System.out.println("particles " + particle + " x" + count));
		if (arrow != null) System.out.println("arrow at " + arrow.getLocation() + ", velocity " + arrow.getVelocity() + (arrow.isCritical() ? ", critical" : ""));
	}

	private Location at(List<String> words) {
		double[] xyz = words.subList(1, 4).stream().mapToDouble(Double::parseDouble).toArray();
		return new Location(world, xyz[0], xyz[1], xyz[2], -90, 0);
	}

	private void shoot(List<String> words) {
		LivingEntity shooter = words.get(1).equals("player") ? player : (LivingEntity) world.entities.get(Integer.parseInt(words.get(1)));
		List<ItemStack> held = player.getInventory().items;
		ItemStack item = words.get(2).equals("held") ? held.get(held.size() - 1) : new ItemStack(Material.valueOf(words.get(2).toUpperCase()));
		float force = Float.parseFloat(words.get(3));
		Entity projectile = new Entity("firework", shooter.getEyeLocation());
		arrow = null;
		if (!words.contains("firework")) {
			projectile = arrow = new AbstractArrow(shooter.getEyeLocation());
			arrow.setVelocity(shooter.getEyeLocation().getDirection().multiply(force * 3));
			arrow.setPierceLevel(level(words, "pierce"));
			arrow.setKnockbackStrength(level(words, "punch"));
			arrow.setCritical(words.contains("crit"));
			if (words.contains("flame")) arrow.setFireTicks(100);
		}
		Bukkit.getPluginManager().callEvent(new EntityShootBowEvent(shooter, item, projectile, force));
	}

	private static int level(List<String> words, String name) {
		int index = words.indexOf(name);
		return index < 0 ? 0 : Integer.parseInt(words.get(index + 1));
	}

	private void command(List<String> words) {
		if (!words.get(0).startsWith("/")) return;
		String label = words.get(0).substring(1);
		commands.forEach((name, info) -> {
			if (!name.equals(label) && !((List<?>) info.get("aliases")).contains(label)) return;
			String permission = (String) info.get("permission");
			// The denial text is fixed here; a server would use the command's permission-message
			// from plugin.yml when one is set.
			if (permission != null && !player.hasPermission(permission)) player.sendMessage("You may not use /" + label + ".");
			else plugin.onCommand(player, new Command(name), label, words.subList(1, words.size()).toArray(new String[0]));
		});
	}
}
