/*
 * Runs the plug-in's commands as typed console lines on the test server. It checks what the
 * players and the console read, and what config.yml holds on disk afterwards. Each test starts a
 * fresh server with Alice and Bob online, Alice an op and both at a start score of 300.
 */
package me.ObsaNia.Commands;

import static org.junit.jupiter.api.Assertions.assertEquals;

import me.ObsaNia.PluginTest;

import org.bukkit.configuration.file.FileConfiguration;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;
import org.junit.jupiter.params.provider.ValueSource;

class CommandsTest extends PluginTest {

    @BeforeEach
    void joinAliceAndBob() throws Exception {
        start();
        // Set in memory before the joins, so both new entries start at 300 points; rsdefault later
        // resets a player to this same value.
        plugin.getConfig().set("Ranking.startPoints", 300);
        run("join Alice", "join Bob", "op Alice");
    }

    @Test
    void infoGoesToPlayersAndPointsTheConsoleToThePluginPage() throws Exception {
        // Alice, a player, gets the full help text, while the console's own /rsinfo prints only
        // the last line, which points to the plugin page.
        assertEquals("[Alice] [ObsaNia] \n"
                + "[Alice] Hello, this Informations will help you setting up the Plugin and using it InGame!\n"
                + "[Alice] The Min- and Maxpoints can be set in the Config. The RankUppoints can also be set there.\n"
                + "[Alice] The ranks cant be edited in this Version (1.0) and MySQL isn't supported yet!\n"
                + "[Alice] Good Luck and Have Fun!\n"
                + "Please look on the SpigotMC-page for more Info!\n", run("Alice /rsinfo", "/rsinfo"));
    }

    @ParameterizedTest
    @CsvSource({"rsreset, 0", "rsdefault, 300"})
    void resetClearsKillsAndDeathsAndSetsPoints(String command, int points) throws Exception {
        String bob = entry("Bob");
        plugin.getConfig().set(bob + ".Points", 900);
        plugin.getConfig().set(bob + ".Kills", 4);
        plugin.getConfig().set(bob + ".Death", 2);

        // The reply goes to the sender, Alice, and names the new score: 0 for rsreset, 300 (the
        // start score) for rsdefault.
        assertEquals("[Alice] Der Spieler Bob hat nun " + points + " Elopunkte\n", run("Alice /" + command + " Bob"));
        // saved() reads config.yml from disk, so these checks pass only if the command saved the
        // config and did not just change it in memory.
        FileConfiguration saved = saved();
        assertEquals(points, saved.getInt(bob + ".Points"));
        assertEquals(0, saved.getInt(bob + ".Kills"));
        assertEquals(0, saved.getInt(bob + ".Death"));
    }

    @ParameterizedTest
    @ValueSource(strings = {"rsreset", "rsdefault"})
    void resetRefusesUnknownNamesWrongArgumentsAndSendersWithoutPermission(String command) throws Exception {
        String alice = entry("Alice");
        plugin.getConfig().set(alice + ".Points", 900);
        // Saved first, so the disk check at the end shows that none of the three refused calls
        // wrote a changed score.
        plugin.saveConfig();

        assertEquals("[Alice] Carl ist kein Spieler.\n", run("Alice /" + command + " Carl"));
        // Called with no argument, the command replies with a usage line that echoes the typed
        // command name.
        assertEquals("[Alice] /" + command + " <Player>\n", run("Alice /" + command));
        // Bob is not an op and has no permission attachment, so he gets no reply at all.
        assertEquals("", run("Bob /" + command + " Alice"));
        assertEquals(900, saved().getInt(alice + ".Points"));
    }

    @Test
    void statsShowKillsDeathsRankKdAndEloUnlessHidden() throws Exception {
        String alice = entry("Alice");
        plugin.getConfig().set(alice + ".Kills", 7);
        plugin.getConfig().set(alice + ".Death", 3);
        // 7 kills over 3 deaths is 2.333…, printed as K/D 2.33.
        String head = "[Alice] [---RankSystem---]\n[Alice] Kills: 7\n[Alice] Death: 3\n[Alice] Rank: SILVER\n[Alice] K/D: 2.33\n";

        assertEquals(head + "[Alice] Elo Points: 300\n[Alice] [---RankSystem---]\n", run("Alice /rsstats"));
        // With Players.ShowElo switched off in memory, only the Elo line disappears; the head and
        // the closing line stay the same.
        plugin.getConfig().set("Players.ShowElo", false);
        assertEquals(head + "[Alice] [---RankSystem---]\n", run("Alice /rsstats"));
    }
}
