// Stand-in for a Minecraft server with Vault and an economy plugin.
package org.bukkit;

import java.io.File;
import java.lang.reflect.Method;
import java.util.*;
import net.milkbowl.vault.economy.Economy;
import org.bukkit.entity.*;
import org.bukkit.event.*;
import org.bukkit.event.entity.*;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server implements Economy {

    public final Map<String, Double> balances = new HashMap<>();
    public final JavaPlugin plugin;
    private final boolean vault;
    private Listener listener;

    public Server(boolean vault, File pluginsFolder) throws Exception {
        this.vault = vault;
        Map<String, String> description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
        plugin = (JavaPlugin) Class.forName(description.get("main")).getConstructor().newInstance();
        plugin.server = this;
        plugin.dataFolder = new File(pluginsFolder, description.get("name"));
        plugin.onEnable();
    }

    public Server getPluginManager() { return this; }

    public Server getServicesManager() { return this; }

    public <T> RegisteredServiceProvider<T> getRegistration(Class<T> service) { return vault ? () -> service.cast(this) : null; }

    public double getBalance(String player) { return balances.getOrDefault(player, 0.0); }

    public void withdrawPlayer(String player, double amount) { balances.put(player, getBalance(player) - amount); }

    /**
     * Keeps only the last listener, unlike Bukkit, which keeps every registered listener.
     */
    public void registerEvents(Listener listener, JavaPlugin plugin) { this.listener = listener; }

    public void disablePlugin(JavaPlugin plugin) { plugin.onDisable(); }

    public void hit(Object attacker, Object target) throws Exception {
        call(new EntityDamageByEntityEvent(attacker, target, EntityDamageEvent.DamageCause.ENTITY_ATTACK));
    }

    public void shoot(Object shooter, Object target) throws Exception {
        call(new EntityDamageByEntityEvent((Projectile) () -> shooter, target, EntityDamageEvent.DamageCause.PROJECTILE));
    }

    private void call(EntityDamageByEntityEvent event) throws Exception {
        if (listener == null) {
            return;
        }
        // Invokes each public @EventHandler method with this event whatever its parameter type,
        // unlike Bukkit, which dispatches by the declared event type.
        for (Method method : listener.getClass().getMethods()) {
            if (method.isAnnotationPresent(EventHandler.class)) {
                method.invoke(listener, event);
            }
        }
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server(true, new File("plugins"));
        Player alice = new Player("alice");
        Player bob = new Player("bob");
        server.balances.put("alice", 7.0);
        server.hit(alice, bob);
        server.shoot(alice, bob);
        System.out.println(alice.messages + "\npoisoned " + alice.effects.size() + " time(s)\n" + server.balances);
    }
}
