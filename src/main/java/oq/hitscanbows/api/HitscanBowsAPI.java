/*
 * Keeps a set of caller-registered predicates over bow-shot events and reports whether any of them
 * matches a given shot.
 */
package oq.hitscanbows.api;

import java.util.HashSet;
import java.util.Set;
import java.util.function.Predicate;

import org.bukkit.event.entity.EntityShootBowEvent;

public class HitscanBowsAPI {
    Set<Predicate<EntityShootBowEvent>> conditions = new HashSet<>();
    public static HitscanBowsAPI instance;

    /**
     * Runs every registered condition, even after one has matched, and returns true if at least
     * one returned true; with no conditions it returns false.
     */
    public boolean broadcastEvent(EntityShootBowEvent e) {
        boolean canceled = false;
        for (Predicate<EntityShootBowEvent> condition : conditions) {
            if (condition.test(e)) {
                canceled = true;
            }
        }
        return canceled;
    }

    public void registerCondition(Predicate<EntityShootBowEvent> condition) {
        conditions.add(condition);
    }
}
