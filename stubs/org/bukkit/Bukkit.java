// Stand-in for the Bukkit API.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.PluginManager;

public final class Bukkit {
	private record Task(long due, Runnable task) {
	}

	private static PluginManager pluginManager = new PluginManager();
	private static List<Task> tasks = new ArrayList<>();
	private static long currentTick;

	public static PluginManager getPluginManager() {
		return pluginManager;
	}

	public static void reset() {
		pluginManager = new PluginManager();
		tasks = new ArrayList<>();
	}

	public static void runLater(Runnable task, long delay) {
		tasks.add(new Task(currentTick + delay, task));
	}

	/**
	 * Tasks run only when tick is called, unlike Bukkit, whose server ticks on its own.
	 */
	public static void tick() {
		currentTick++;
		for (Task task : List.copyOf(tasks)) {
			if (task.due() <= currentTick) {
				tasks.remove(task);
				task.task().run();
			}
		}
	}
}
