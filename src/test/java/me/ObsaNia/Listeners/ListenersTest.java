/*
 * Tests the plug-in's listeners and its rank timer by playing joins, quits, hits, moves and ticks
 * on the test server, then reading config.yml from disk. Each test gets its own temporary folder,
 * so the first start writes the default config, including a start score of 150.
 */
package me.ObsaNia.Listeners;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import me.ObsaNia.PluginTest;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ListenersTest extends PluginTest {

    @BeforeEach
    void startServer() throws Exception {
        start();
    }

    @Test
    void joinShowsTheMessageAndWritesTheEntryOnlyTheFirstTime() throws Exception {
        assertEquals("Alice joined the Game!\n", run("join Alice"));
        String alice = entry("Alice");
        FileConfiguration saved = saved();
        assertEquals(150, saved.getInt(alice + ".Points"));
        assertEquals(0, saved.getInt(alice + ".Kills"));
        assertEquals(0, saved.getInt(alice + ".Death"));
        assertEquals("SILVER", saved.getString(alice + ".Rank"));
        assertEquals("Alice", saved.getString(alice + ".ingameName"));

        // Changing the score before Alice rejoins shows that the second join keeps the existing
        // entry and does not write a fresh 150.
        plugin.setStats(uuid("Alice"), "Alice", 900);
        run("quit Alice", "join Alice");
        assertEquals(900, saved().getInt(alice + ".Points"));
    }

    @Test
    void quitShowsTheConfiguredMessage() throws Exception {
        // The join line is printed first, so splitting at the first newline and keeping the second
        // part leaves only the quit line.
        assertEquals("Alice left the Game!\n", run("join Alice", "quit Alice").split("\n", 2)[1]);

        FileConfiguration saved = saved();
        saved.set("General.QuitMessage", "&4Bye, %player%");
        // The edited file is written to disk and the server restarted so that the plug-in loads
        // the new template.
        saved.save(configFile());
        start();
        // The "&4" colour code is stripped when the message is printed, which leaves "Bye, Alice".
        assertEquals("Bye, Alice\n", run("join Alice", "quit Alice").split("\n", 2)[1]);
    }

    @Test
    void aKillingHitMovesPointsFromVictimToKiller() throws Exception {
        run("join Alice", "join Bob");
        String alice = entry("Alice");
        String bob = entry("Bob");
        // 5 damage leaves Bob at 15 of 20 health, so the hit does not kill: nothing is printed and
        // his score stays at 150.
        assertEquals("", run("hit Alice Bob 5"));
        assertEquals(150, saved().getInt(bob + ".Points"));

        // Bob has 15 health left, so the 15 hit is the killing one. The third hit is dropped
        // because Bob is already at 0 health, so only one kill and one death are counted.
        String printed = run("hit Alice Bob 15", "hit Alice Bob 5");
        FileConfiguration saved = saved();
        int bobPoints = saved.getInt(bob + ".Points");
        int alicePoints = saved.getInt(alice + ".Points");
        // Only the direction of the transfer is checked, not its size.
        assertTrue(bobPoints < 150 && alicePoints > 150, bobPoints + " / " + alicePoints);
        assertEquals(1, saved.getInt(bob + ".Death"));
        assertEquals(1, saved.getInt(alice + ".Kills"));
        assertEquals(0, saved.getInt(bob + ".Kills"));
        assertEquals("[Bob] Du hast nun " + bobPoints + " punkte\n[Alice] Du hast nun " + alicePoints + " punkte\n", printed);
    }

    @Test
    void oneRankTimerRunsHowEverManyJoinAndGivesTheRankOfThePoints() throws Exception {
        run("op Alice", "join Alice");
        plugin.setStats(uuid("Alice"), "Alice", 1500);
        // After 100 ticks a single "Ranks Updated." line appears even though two players joined,
        // which shows that only one timer runs. The split drops Bob's join line.
        assertEquals("Ranks Updated.\n", run("join Bob", "tick 100").split("\n", 2)[1]);

        // 1500 points give gold; Bob, still at the default 150, gets the unranked permission.
        assertTrue(Bukkit.getPlayerExact("Alice").hasPermission("rank.gold"));
        assertFalse(Bukkit.getPlayerExact("Alice").hasPermission("rank.silver"));
        assertTrue(Bukkit.getPlayerExact("Bob").hasPermission("rank.unranked"));

        // Alice, an op, falls back to silver: the gold she had is taken too.
        plugin.setStats(uuid("Alice"), "Alice", 1200);
        run("tick 100");
        // On this server an op holds any permission that no attachment sets, so rank.gold reading
        // false means an attachment now sets it to false.
        assertTrue(Bukkit.getPlayerExact("Alice").hasPermission("rank.silver"));
        assertFalse(Bukkit.getPlayerExact("Alice").hasPermission("rank.gold"));
    }

    @Test
    void aMoveStoresTheRankThatTheTimerGave() throws Exception {
        run("join Alice", "join Bob");
        plugin.setStats(uuid("Alice"), "Alice", 1500);
        // One tick is enough here for the timer to hand out ranks before the moves store them.
        run("tick 1", "move Alice", "move Bob");

        assertEquals("GOLD", saved().getString(entry("Alice") + ".Rank"));
        // Bob's 150 points store UNRANKED, which replaces the SILVER written when he joined.
        assertEquals("UNRANKED", saved().getString(entry("Bob") + ".Rank"));
    }
}
