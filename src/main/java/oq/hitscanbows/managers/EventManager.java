/*
 * Listens for bow and crossbow shots and passes those that clear every setting, permission, item
 * and API check to the hitscan routine, along with an aim direction and a laser start point.
 */
package oq.hitscanbows.managers;

import oq.hitscanbows.HitscanBows;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.AbstractArrow;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityShootBowEvent;
import org.bukkit.util.Vector;

public class EventManager implements Listener {

    HitscanBows pl;

    public EventManager(HitscanBows pl) {
        this.pl = pl;
    }

    @EventHandler
    public void entityShootBowEvent(EntityShootBowEvent e) {
        //return if statements:
        if (e.isCancelled()) return;
        // The item check applies only when the "item" setting is on; otherwise any bow qualifies.
        if (pl.settings.getBoolean("item") && !pl.iManager.isValid(e.getBow())) return;
        if (e.getEntity() instanceof Player) {
            if (!pl.settings.getBoolean("player")) return;
            if (pl.settings.getBoolean("permission") && !((Player) e.getEntity()).hasPermission("hitscan.use"))
                return;
        } else if (!pl.settings.getBoolean("mob")) return;
        // Launchers that are neither a bow nor a crossbow are not filtered by these two settings.
        if (e.getBow().getType() == Material.BOW && !pl.settings.getBoolean("bow")) return;
        if (e.getBow().getType() == Material.CROSSBOW && !pl.settings.getBoolean("crossbow")) return;
        // A true result from any condition registered through the API leaves the shot as a normal
        // projectile.
        if (pl.api.broadcastEvent(e)) return;
        // crossbows can also fire non-arrow projectiles such as firework rockets
        if (!(e.getProjectile() instanceof AbstractArrow)) return;

        AbstractArrow arrow = (AbstractArrow) e.getProjectile();
        LivingEntity shooter = e.getEntity();

        // Aim comes from the shooter's view, not the projectile's velocity.
        Vector shootDirection = shooter.getEyeLocation().getDirection();
        if (e.getBow().getType() == Material.CROSSBOW)
            shootDirection = pl.lutils.generateCrossbowDirection(e.getForce(), shootDirection);

        // The laser starts below the eyes by "laseryoffset", e.g. an eye height of 65.62 and an
        // offset of 0.2 give 65.42.
        Location laserParticleStart = shooter.getEyeLocation().subtract(new Vector(0, pl.settings.getDouble("laseryoffset"), 0));

        pl.lutils.execute(arrow, shooter, shootDirection, laserParticleStart, e.getForce());
    }
}
