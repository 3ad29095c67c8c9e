/*
 * Tests the WarsExpensive plugin through the stub Server, which loads the class named in
 * plugin.yml and enables it; each test then fires simulated hits, shots or a command and checks
 * the resulting messages, potion effects and balances.
 */
package obtenor.bukkit.warsexpensive;

import static org.junit.Assert.*;

import java.io.File;
import java.util.List;

import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.junit.Test;

public class WarsExpensiveTest {

    /**
     * saveDefaultConfig copies config.yml here only when it is absent, so a file left by an
     * earlier run is reused.
     */
    private final File plugins = new File("target/plugins");

    @Test
    public void hitsAndShotsChargeOrPoisonTheAttacker() throws Exception {
        Server server = new Server(true, plugins);
        Player alice = new Player("alice");
        Player bob = new Player("bob");
        bob.permissions.add("warsexpensive.bypass");
        // Starting from 12, two charges of 5 leave the 2 asserted below; the asserts also expect
        // alice poisoned twice, and bob, who holds the bypass permission, sent nothing.
        server.balances.put("alice", 12.0);
        server.hit(alice, bob);
        server.shoot(alice, bob);
        server.hit(alice, bob);
        server.shoot(alice, bob);
        server.hit(alice, "cow");
        server.shoot(alice, "cow");
        server.shoot("skeleton", bob);
        server.hit(bob, alice);
        assertEquals("\u00a7aYou were charged 5 for PvPing.", alice.messages.get(1));
        PotionEffect poison = new PotionEffect(PotionEffectType.POISON, 100, 1);
        assertEquals(List.of(poison, poison), alice.effects);
        assertEquals(4, alice.messages.size());
        assertEquals(2.0, server.getBalance("alice"), 0);
        assertTrue(bob.messages.isEmpty());
    }

    @Test
    public void withoutVaultNoHitIsPriced() throws Exception {
        // The static economy field would otherwise keep a value set by a test run earlier.
        WarsExpensive.economy = null;
        Server server = new Server(false, plugins);
        Player alice = new Player("alice");
        server.hit(alice, new Player("bob"));
        assertTrue(alice.messages.isEmpty());
    }

    @Test
    public void commandSendsTheTwoLines() throws Exception {
        Server server = new Server(true, plugins);
        Player alice = new Player("alice");
        assertTrue(((WarsExpensive) server.plugin).onCommand(alice, () -> "warsexpensive", "warsexpensive", new String[0]));
        assertEquals("\u00a7aThis plugin is made by plugindev!", alice.messages.get(1));
    }
}
