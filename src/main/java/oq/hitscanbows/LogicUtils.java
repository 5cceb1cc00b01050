package oq.hitscanbows;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.bukkit.FluidCollisionMode;
import org.bukkit.Location;
import org.bukkit.block.Block;
import org.bukkit.entity.AbstractArrow;
import org.bukkit.entity.LivingEntity;
import org.bukkit.util.RayTraceResult;
import org.bukkit.util.Vector;

public class LogicUtils {
	HitscanBows pl;
	
	public LogicUtils(HitscanBows instance) {
		pl = instance;
	}
	
	/**
	 * Generates direction for crossbows based on force
	 * @param force
	 * @param shootDirection
	 * @return Vector direction for crossbows
	 */
	public Vector generateCrossbowDirection(Float force, Vector shootDirection) {
		// A force of 1 means no spread. Any other value is turned into a yaw rotation in radians:
		// for example, force 1.2 rotates the direction by 0.2 rad around the Y axis.
		force = force - 1;
		if (force == 0) {
			return shootDirection;
		} 
		else return shootDirection.clone().rotateAroundAxis(new Vector(0, 1, 0), force);
	}
	
	/**
	 * Decides if entity or block is closer
	 * @param result
	 * @return
	 */
	public Object getCloser(RayTraceResult result) {
		if (result == null) {
			return null;
		}
		
		// The cast is valid because the raytrace filter only admits LivingEntity instances.
		LivingEntity entity = (LivingEntity) result.getHitEntity();
		Block block = result.getHitBlock();
		
		if (entity == null) return block;
		if (block == null) return entity;
		
		// Compares the hit point's distance to the entity's feet and to the block's corner, not to
		// the shooter. On a tie, the entity wins.
		double distanceToEntity = result.getHitPosition().subtract(entity.getLocation().toVector()).length();
		double distanceToBlock = result.getHitPosition().subtract(block.getLocation().toVector()).length();
		
		if (distanceToEntity <= distanceToBlock) return entity;
		else return block;
	}
	
	/**
	 * Teleports arrow very far
	 * @param arrow
	 */
	public void yeetArrow(AbstractArrow arrow) {
		Location arrowLoc = arrow.getLocation();
		// Moves the arrow below the world instead of removing it, so the arrow object stays valid.
		arrowLoc.setY(-1000); // yeet arrow far away
		arrow.teleport(arrowLoc);
	}
	
	/**
	 * A part of vanilla method of applying damage to entity
	 * @param target
	 * @param arrow
	 * @param shooter
	 */
	@SuppressWarnings("deprecation")
	public void applyDamage(LivingEntity target, AbstractArrow arrow, LivingEntity shooter) {
		Random rand = new Random();
		
		// Damage is speed × base damage, rounded up. For example, speed 3.0 × damage 2.0 gives 6,
		// and a critical hit then adds 0 to 3.
		int damage = (int) Math.ceil(arrow.getVelocity().length() * arrow.getDamage());
		if (arrow.isCritical()) {
			damage += rand.nextInt(damage / 2 + 2);
		}
		if (arrow.getFireTicks() > 0) {
			// A burning arrow sets the target on fire for 100 ticks, whatever the arrow's
			// remaining fire ticks are.
			target.setFireTicks(100);
		}
		
		if (arrow.getKnockbackStrength() > 0) {
			Vector arrowVel = arrow.getVelocity();
			double arrowSpeed = arrowVel.length();
			Vector targetVel = target.getVelocity();
			
			if (arrowSpeed > 0.0D) {
				double y = targetVel.getY();
				// Knockback is horizontal only: the target's Y velocity is restored after adding
				// arrow velocity × strength × 0.6 / speed.
				targetVel.add(arrowVel.multiply((double) arrow.getKnockbackStrength() * 0.6F / arrowSpeed));
				targetVel.setY(y);
				target.setVelocity(targetVel);
			}
		}
		target.damage(damage, shooter);
	}
	
	/**
	 * Main logic function
	 * @param arrow
	 * @param shooter
	 * @param shootDirection
	 * @param laserParticleStart
	 * @param force
	 */
	public void execute(AbstractArrow arrow, LivingEntity shooter, Vector shootDirection, Location laserParticleStart, float force) {
		executeWithException(arrow, shooter, shootDirection, laserParticleStart, force, new ArrayList<>());
	}
	
	/**
	 * Main logic function. Called by EventUtils
	 * @param arrow
	 * @param shooter
	 * @param shootDirection
	 * @param laserParticleStart
	 * @param force
	 * @param exceptions
	 */
	public void executeWithException(AbstractArrow arrow, LivingEntity shooter, Vector shootDirection, Location laserParticleStart, float force, List<LivingEntity> exceptions) {
		RayTraceResult result = shooter.getWorld().rayTrace(shooter.getEyeLocation(), shootDirection, pl.settings.getInt("range"),
				FluidCollisionMode.NEVER, true, 0, entity -> (entity instanceof LivingEntity && !entity.equals(shooter) && !exceptions.contains(entity)));
		Object closer = pl.lutils.getCloser(result);
		
		if (closer instanceof Block) {
			pl.eutils.hitBlock(laserParticleStart, result.getHitPosition(), force, arrow);
		}
		else if (closer instanceof LivingEntity) {
			pl.eutils.hitEntity(laserParticleStart, result.getHitPosition(), force, arrow, shootDirection, (LivingEntity) closer, shooter);
		}
		else {
			pl.eutils.noHit(shooter, shootDirection, laserParticleStart, force, arrow);
		}
	}
}
