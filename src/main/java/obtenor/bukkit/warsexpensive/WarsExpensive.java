/*
 * Charges a player for every hit they land on another player, using the Vault economy service, and
 * poisons attackers who can't afford the configured "price". On enable it looks up the economy
 * provider, and only when one exists does it register itself as the event listener and save the
 * default config. Each damage event then takes one of two branches, melee or projectile, and both
 * apply the same bypass check, balance test and charge-or-poison outcome to the attacking player.
 */
package obtenor.bukkit.warsexpensive;

import java.io.File;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public final class WarsExpensive extends JavaPlugin implements Listener {

    private FileConfiguration customConfig = null;
    private File customConfigFile = null;
    /**
     * Static handle filled in by setupEconomy; onAttack calls it on every charged hit.
     */
    public static Economy economy = null;

    /**
     * Asks the server's services manager for whichever plugin registered an Economy
     * implementation, and reports whether one was found.
     */
    private boolean setupEconomy() {
        RegisteredServiceProvider<Economy> economyProvider = getServer().getServicesManager().getRegistration(Economy.class);
        if(economyProvider != null) {
            economy = economyProvider.getProvider();
        }

        return (economy != null);
    }

    public void onEnable() {
        // Returning early means the listener is never registered, so onAttack never runs with a
        // null economy.
        if(!setupEconomy()) {
            getLogger().severe(String.format("[%s] - Disabled due to no Vault dependency found!", getDescription().getName()));
            getServer().getPluginManager().disablePlugin(this);
            return;
        }
        getServer().getPluginManager().registerEvents(this, this);
        getLogger().info("WarsExpensive by plugindev has been enabled.");
        // Writes the bundled config on first start, so "price" exists when the handlers read it on
        // each hit.
        this.saveDefaultConfig();
    }

    public void onDisable() {
        getLogger().info("WarsExpensive by plugindev has been disabled.");
    }

    /**
     * Answers the warsexpensive command with two info lines; any other command returns false so
     * Bukkit shows its usage message.
     */
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (cmd.getName().equalsIgnoreCase("warsexpensive")) {
            sender.sendMessage(ChatColor.GOLD + "--- " + ChatColor.RESET + ChatColor.RED + ChatColor.BOLD + "WarsExpensive" + ChatColor.RESET + ChatColor.GOLD + " ---");
            sender.sendMessage(ChatColor.GREEN + "This plugin is made by plugindev!");
            return true;
        } else {
            return false;
        }
    }

    @EventHandler
    public void onAttack(EntityDamageByEntityEvent event) {
        // Direct melee only; arrows and other projectiles arrive with the PROJECTILE cause handled
        // below.
        if (event.getCause().equals(EntityDamageEvent.DamageCause.ENTITY_ATTACK)) {
            if ((event.getDamager() instanceof Player) && (event.getEntity() instanceof Player)) {
                Player attacker = (Player) event.getDamager();
                // Players holding this permission deal damage without being charged or poisoned.
                if(!attacker.hasPermission("warsexpensive.bypass")) {
                    String sender = attacker.getName();
                    // A balance equal to the price counts as enough: with price 10 and balance 10
                    // the player is charged and left with 0.
                    if(economy.getBalance(sender) < getConfig().getDouble("price")) {
                        attacker.sendMessage(ChatColor.RED + "You do not have enough money to PvP! So, I have to punish you!!!");
                        // Duration is in ticks at 20 per second, so price 10 gives 200 ticks,
                        // about 10 seconds; amplifier 1 is poison level II.
                        attacker.addPotionEffect(new PotionEffect(PotionEffectType.POISON, getConfig().getInt("price") * 20, 1));
                    } else {
                        attacker.sendMessage(ChatColor.GREEN + "You were charged " + getConfig().getString("price") + " for PvPing.");
                        economy.withdrawPlayer(sender, getConfig().getDouble("price"));
                    }
                }
            }
        }
        // Same charge-or-poison rules as melee, but the player who fired the projectile pays, not
        // the projectile.
        if (event.getCause().equals(EntityDamageEvent.DamageCause.PROJECTILE)) {
            Projectile projectile = (Projectile) event.getDamager();
            // Projectiles from non-player shooters, such as dispensers or mobs, are ignored.
            if(projectile.getShooter() instanceof Player) {
                if ((event.getEntity() instanceof Player)) {
                    // The player who shot the projectile pays
                    Player attacker = (Player) projectile.getShooter();
                    if(!attacker.hasPermission("warsexpensive.bypass")) {
                        String sender = attacker.getName();
                        if(economy.getBalance(sender) < getConfig().getDouble("price")) {
                            attacker.sendMessage(ChatColor.RED + "You do not have enough money to PvP! So, I have to punish you!!!");
                            attacker.addPotionEffect(new PotionEffect(PotionEffectType.POISON, getConfig().getInt("price") * 20, 1));
                        } else {
                            attacker.sendMessage(ChatColor.GREEN + "You were charged " + getConfig().getString("price") + " for PvPing.");
                            economy.withdrawPlayer(sender, getConfig().getDouble("price"));
                        }
                    }
                }
            }
        }
    }
}
