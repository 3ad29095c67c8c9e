// Stand-in for Bukkit's EntityDamageByEntityEvent.
package org.bukkit.event.entity;

public class EntityDamageByEntityEvent extends EntityDamageEvent {

    /**
     * Plain Objects here, where Bukkit types these as Entity.
     */
    private final Object damager, entity;
    private final DamageCause cause;

    public EntityDamageByEntityEvent(Object damager, Object entity, DamageCause cause) {
        this.damager = damager;
        this.entity = entity;
        this.cause = cause;
    }

    public Object getDamager() { return damager; }

    public Object getEntity() { return entity; }

    public DamageCause getCause() { return cause; }
}
