// Stand-in for Bukkit's Player.
package org.bukkit.entity;

import java.util.*;
import org.bukkit.command.CommandSender;
import org.bukkit.potion.PotionEffect;

public class Player implements CommandSender {

    private final String name;
    public final Set<String> permissions = new HashSet<>();
    public final List<String> messages = new ArrayList<>();
    public final List<PotionEffect> effects = new ArrayList<>();

    public Player(String name) { this.name = name; }

    public String getName() { return name; }

    /**
     * Only names added to permissions count, unlike Bukkit, which also applies permission
     * defaults.
     */
    public boolean hasPermission(String permission) { return permissions.contains(permission); }

    public void sendMessage(String message) { messages.add(message); }

    public void addPotionEffect(PotionEffect effect) { effects.add(effect); }
}
