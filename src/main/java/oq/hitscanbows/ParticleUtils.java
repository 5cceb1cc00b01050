/*
 * Spawns hit effects: electric sparks counted by sparkcount, one red dust puff for blood, and a
 * dust line from a start point to an end point whose color follows bow force. Sizes, spacing and
 * counts come from settings read at call time.
 */
package oq.hitscanbows;

import org.bukkit.Color;
import org.bukkit.Location;
import org.bukkit.Particle;
import org.bukkit.Particle.DustOptions;
import org.bukkit.World;
import org.bukkit.util.Vector;

public class ParticleUtils {
	HitscanBows pl;
	
	public ParticleUtils(HitscanBows instance) {
		pl = instance;
	}
	
	public void generateSpark(Location loc) {
		loc.getWorld().spawnParticle(Particle.ELECTRIC_SPARK, loc, pl.settings.getInt("sparkcount"));
	}
	
	public void generateBlood(Location loc) {
		DustOptions dust = new DustOptions(Color.RED, 2);
		loc.getWorld().spawnParticle(Particle.REDSTONE, loc, 1, dust);
	}
	
    // Super laser beam method that shows laser beam of raycast, creates redstone particles from origin to given point 
	public void generateLaserParticles(Location startLoc, Vector endVec, float force, double penetration) {
		Vector startVec = startLoc.toVector();
		Vector direction = endVec.clone().subtract(startVec).normalize();
        World world = startLoc.getWorld();
        
        if (force > 1) force = 1;
        // Force is capped at 1 and maps red up and green down. For example, force 0.25 gives red
        // 127 and green min(382,255)=255, while force 1 gives pure red (255,0).
        DustOptions dust = new DustOptions(
        	Color.fromRGB(Math.min((int) (2 * force * 255), 255), Math.min((int) (2 * (1 - force) * 255), 255), 0),
        	(float) pl.settings.getDouble("lasersize")
        );
        
        Vector currentLoc = startVec.clone();
        Vector increment = direction.clone().multiply(pl.settings.getDouble("lasercloseness"));
        // add() moves currentLoc itself, so the first particle sits laservectoroffset along the
        // beam rather than at startLoc. The clone keeps offsetStart fixed while currentLoc
        // advances.
        Vector offsetStart = currentLoc.add(direction.clone().multiply(pl.settings.getDouble("laservectoroffset"))).clone();
        
        double length = endVec.clone().subtract(offsetStart).length();
        
        // Particles are drawn up to penetration past the end point, which lets entity hits show
        // the beam entering the target. For example, length 10, penetration 0.5 and closeness 0.25
        // give 43 points.
        while ( currentLoc.clone().subtract(offsetStart).length() <= length + penetration ) {
        	world.spawnParticle(Particle.REDSTONE, currentLoc.toLocation(world), pl.settings.getInt("laserdensity"), dust);
        	currentLoc.add(increment);
        }
    }

	
}
