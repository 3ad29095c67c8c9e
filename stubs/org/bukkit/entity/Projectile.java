// Stand-in for Bukkit's Projectile.
package org.bukkit.entity;

public interface Projectile {
    Object getShooter();
}
