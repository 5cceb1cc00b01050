package oq.hitscanbows;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.entity.AbstractArrow;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.util.Vector;

public class EventUtils {
	HitscanBows pl;
	
	public EventUtils(HitscanBows instance) {
		pl = instance;
	}
	
	/**
	 * Maps each piercing arrow to the entities it has already hit. The list is passed as the
	 * raycast exception list, so a victim is never hit twice by one arrow. The entry is removed
	 * once the arrow's last trace is done.
	 */
	public Map<AbstractArrow, List<LivingEntity>> piercingArrows = new HashMap<>();
	
	/**
	 * Called when raycast didn't hit anything
	 * @param shooter
	 * @param shootDirection
	 * @param laserParticleStart
	 * @param force
	 * @param arrow
	 */
	public void noHit(LivingEntity shooter, Vector shootDirection, Location laserParticleStart, float force, AbstractArrow arrow) {
		if (pl.settings.getBoolean("laser")) {
			Vector particleEnd = shooter.getEyeLocation().clone().add(shootDirection.clone().normalize().multiply(pl.settings.getInt("range"))).toVector();
			pl.putils.generateLaserParticles(laserParticleStart, particleEnd, force, 0);
		}
		
		pl.lutils.yeetArrow(arrow);
	}
	
	/**
	 * Called when raycast hits a block
	 * @param laserParticleStart
	 * @param hitLocation
	 * @param force
	 * @param arrow
	 */
	public void hitBlock(Location laserParticleStart, Vector hitLocation, float force, AbstractArrow arrow) {
		World world = laserParticleStart.getWorld();
		if (pl.settings.getBoolean("laser")) pl.putils.generateLaserParticles(laserParticleStart, hitLocation, force, 0);
		if (pl.settings.getBoolean("sparks")) pl.putils.generateSpark(hitLocation.toLocation(world));
		
		// The arrow is moved to the block hit point. Only after 10 ticks are its velocity and
		// critical flag cleared, so it comes to rest there.
		arrow.teleport(hitLocation.toLocation(world));
		
		new BukkitRunnable() {
			@Override
			public void run() {
				arrow.setVelocity(new Vector());
				arrow.setCritical(false);
			}
		}
		.runTaskLater(pl, 10);
	}
	
	/**
	 * Called when raycast hits an entity
	 * @param laserParticleStart
	 * @param hitLocation
	 * @param force
	 * @param arrow
	 * @param shootDirection
	 * @param victim
	 * @param shooter
	 */
	public void hitEntity(Location laserParticleStart, Vector hitLocation, float force, AbstractArrow arrow, Vector shootDirection, LivingEntity victim, LivingEntity shooter) {
		World world = laserParticleStart.getWorld();
		if (pl.settings.getBoolean("sparksentity")) pl.putils.generateSpark(hitLocation.toLocation(world));
		if (pl.settings.getBoolean("blood")) {
			Location destination = hitLocation.clone().add(shootDirection.clone().normalize().multiply(pl.settings.getDouble("bloodoffset"))).toLocation(world);
			pl.putils.generateBlood(destination);
		}
		if (pl.settings.getBoolean("laser")) pl.putils.generateLaserParticles(laserParticleStart, hitLocation, force, pl.settings.getDouble("laserpenetration"));
		
		// Fires a synthetic ProjectileHitEvent so other listeners can cancel the hit. Cancelling
		// only skips damage; particles, sound and piercing still run.
		ProjectileHitEvent event = new ProjectileHitEvent(arrow, victim);
		Bukkit.getPluginManager().callEvent(event);
		
		if (!event.isCancelled()) pl.lutils.applyDamage(victim, arrow, shooter);
		if (shooter instanceof Player && pl.settings.getBoolean("sound")) {
			((Player) shooter).playSound(shooter.getLocation(), Sound.ENTITY_EXPERIENCE_ORB_PICKUP, 100, 0);
		}
		
		if (arrow.getPierceLevel() > 0) {
			if (!piercingArrows.containsKey(arrow)) piercingArrows.put(arrow, new ArrayList<>());
			List<LivingEntity> hittedTargets = piercingArrows.get(arrow);
			
			hittedTargets.add(victim);
			
			// Allows pierce level + 1 hits before the arrow is discarded. For example, pierce
			// level 1 allows a retrace after hit 1, and hit 2 removes the arrow.
			if (hittedTargets.size() < arrow.getPierceLevel() + 1) {
				piercingArrows.put(arrow, hittedTargets);
				// Retraces from the shooter's eye with the same direction and skips all entities
				// already hit. The laser restarts at the previous hit point.
				pl.lutils.executeWithException(arrow, shooter, shootDirection, hitLocation.toLocation(world), force, hittedTargets);
				piercingArrows.remove(arrow);
			}
			else {
				// Removing the entry here keeps the map from holding arrows that are finished.
				piercingArrows.remove(arrow);
				pl.lutils.yeetArrow(arrow);
			}
		}
		else {
			pl.lutils.yeetArrow(arrow);
		}
	}
	
	
}
