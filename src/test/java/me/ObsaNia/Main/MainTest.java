/*
 * Tests the plug-in's first start and restart, its setStats writer, and a RankUpdater started by
 * hand. Each result is checked against config.yml on disk or against the printed output.
 */
package me.ObsaNia.Main;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;

import me.ObsaNia.PluginTest;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.junit.jupiter.api.Test;

class MainTest extends PluginTest {

    @Test
    void firstStartWritesTheDefaultsAndALaterStartReadsTheFile() throws Exception {
        // A first start on an empty folder prints the activation line and writes config.yml,
        // beginning with its header as # lines.
        assertEquals("[ObsaNia] Activated\n", start());
        assertTrue(Files.readString(configFile().toPath()).startsWith("# Made for Public use and with <3!\n"));
        FileConfiguration saved = saved();
        assertEquals(150, saved.getInt("Ranking.startPoints"));
        assertEquals("&7%player% joined the Game!", saved.getString("General.JoinMessage"));
        assertEquals(650, saved.getInt("Ranks.Points.SILVER"));
        assertEquals(5000, saved.getInt("Ranks.Points.GOD"));
        assertTrue(saved.getBoolean("Players.ShowElo"));
        assertEquals(5, saved.getInt("RankUpdate.Sec"));

        // A value changed on disk survives a restart, so the defaults do not overwrite an existing
        // file.
        saved.set("Ranking.startPoints", 400);
        saved.save(configFile());
        start();
        assertEquals(400, plugin.getConfig().getInt("Ranking.startPoints"));
    }

    @Test
    void setStatsSavesPointsAndName() throws Exception {
        start();
        plugin.setStats("some-uuid", "Alice", 900);
        assertEquals(900, saved().getInt("Players.some-uuid.Points"));
        assertEquals("Alice", saved().getString("Players.some-uuid.ingameName"));
    }

    @Test
    void rankUpdaterSendsUpdateAndGivesRanksEvery100Ticks() throws Exception {
        start();
        plugin.getConfig().set("RankUpdate.Sec", 1000);
        run("op Alice", "join Alice", "tick 1");
        plugin.setStats(uuid("Alice"), "Alice", 2500);

        // This second updater, started by hand, produces the "Update" lines checked below: first
        // on the next tick, then every 100 ticks.
        new RankUpdater(plugin).updater();
        assertEquals("[Alice] Update\n", run("tick 1"));
        // 2500 points give the diamond rank.
        assertTrue(Bukkit.getPlayerExact("Alice").hasPermission("rank.diamond"));
        plugin.setStats(uuid("Alice"), "Alice", 1000);
        // The 99 ticks after the first run print nothing. The 100th tick runs the updater again,
        // and at 1000 points the diamond rank is taken away.
        assertEquals("", run("tick 99"));
        assertEquals("[Alice] Update\n", run("tick 1"));
        assertFalse(Bukkit.getPlayerExact("Alice").hasPermission("rank.diamond"));
    }
}
