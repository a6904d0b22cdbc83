/*
 * Bukkit plugin entry point: on enable it binds four commands, loads or first creates the config,
 * then registers five listeners, each handed this instance so they share its config and fields.
 * The config doubles as the stats store under Players.<uuid>, saved to disk on every setStats or
 * resetStats call. RankUpdater calls removeRankAttachments before it grants fresh rank nodes.
 */
package me.ObsaNia.Main;

import java.util.ArrayList;
import java.util.Random;

import me.ObsaNia.Commands.InfoCommand;
import me.ObsaNia.Commands.ResetDefault;
import me.ObsaNia.Commands.ResetStats;
import me.ObsaNia.Commands.Stats;
import me.ObsaNia.Listeners.JoinEvent;
import me.ObsaNia.Listeners.KillListener;
import me.ObsaNia.Listeners.MoveEvent;
import me.ObsaNia.Listeners.QuitEvent;
import me.ObsaNia.Listeners.Updater;

import org.bukkit.entity.Player;
import org.bukkit.permissions.PermissionAttachmentInfo;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin{

	
	public ArrayList<String> startedTimers = new ArrayList<>();
	/**
	 * Seeded with 47, so it yields the same sequence of values after every server start.
	 */
	public Random r = new Random(47);
	@Override
	public void onEnable() {
		
		// Each command name must be declared in plugin.yml, or getCommand returns null and
		// enabling fails with a NullPointerException.
		getCommand("rsinfo").setExecutor(new InfoCommand());
		getCommand("rsreset").setExecutor(new ResetStats(this));
		getCommand("rsdefault").setExecutor(new ResetDefault(this));
		getCommand("rsstats").setExecutor(new Stats(this));
		loadConfig();
		// Listeners are registered after loadConfig so any event they handle already sees the
		// loaded or default values.
		getServer().getPluginManager().registerEvents(new JoinEvent(this),this);
		getServer().getPluginManager().registerEvents(new QuitEvent(this),this);
		getServer().getPluginManager().registerEvents(new KillListener(this),this);
		getServer().getPluginManager().registerEvents(new MoveEvent(this),this);
		getServer().getPluginManager().registerEvents(new Updater(this),this);
		System.out.println("[ObsaNia] Activated");
		
	}
	@Override
	public void onDisable() {
		
	}
	
	
	/*
	 * Load Config
	 */
	public void loadConfig() {
		
		// Defaults are written only when the data folder is absent; a folder left without
		// config.yml takes the else branch, and nothing is written.
		if(!getDataFolder().exists()) {
			getConfig().options().header("Made for Public use and with <3!");
			getConfig().set("enable", true);
			getConfig().set("useConfig", true);
			getConfig().set("useMYSQL", false);
			getConfig().set("---------------", "PlaceHolder");
			getConfig().set("MySQL.Host","localhost");
			getConfig().set("MySQL.Port",3306);
			getConfig().set("MySQL.User","admin");
			getConfig().set("MySQL.Passwort","password");
			getConfig().set("MySQL.Database","RankingBase");
			getConfig().set("MySQL.createTable", false);
			// Separator keys need different lengths, since setting the same key again would
			// overwrite the first one.
			getConfig().set("----------------","PlaceHolder");
			getConfig().set("Ranking.startPoints", 150);
			getConfig().set("General.JoinMessage", "&7%player% joined the Game!");
			getConfig().set("General.QuitMessage", "&4%player% left the Game!");
			
			getConfig().set("Ranks.Points", "_");
			
			

			getConfig().set("Ranks.Points.SILVER", 650);
			getConfig().set("Ranks.Points.GOLD", 1300);
			getConfig().set("Ranks.Points.DIAMOND", 2000);
			getConfig().set("Ranks.Points.MASTER", 2700);
			getConfig().set("Ranks.Points.HACKER", 3700);
			getConfig().set("Ranks.Points.GOD", 5000);
			
			getConfig().set("Players.ShowElo",true);
			// 5 seconds matches the 100-tick period RankUpdater schedules, at 20 ticks per second.
			getConfig().set("RankUpdate.Sec",5);
			
			// Saving creates the data folder, so the next start reloads instead of rewriting
			// defaults.
			saveConfig();
		}else {
			
			reloadConfig();
			
		}
		
		
	}
/*
 * SetStats
 * 
 */
	
	public void setStats(String uuid, String player, int Punkte) {
		
		// For uuid abc this writes Players.abc.Points and Players.abc.ingameName; Death and Kills
		// keep their values.
		getConfig().set("Players."+uuid+".Points", Punkte);
		getConfig().set("Players."+uuid+".ingameName", player);	
		saveConfig();
		
		
	}
	
	/*
	 *Reset Stats
	 *  
	 */
	
	
	public void resetStats(String uuid, String player, int Punkte) {
		
		// Unlike setStats, this also zeroes deaths and kills before it overwrites points and name.
		getConfig().set("Players."+uuid+".Death", 0);
		getConfig().set("Players."+uuid+".Kills",0);

		getConfig().set("Players."+uuid+".Points", Punkte);
		getConfig().set("Players."+uuid+".ingameName", player);
		saveConfig();
		
	}
	
	/*
	 * Takes off this plugin's rank attachments of the last update, so that they don't pile up.
	 * Taking one off can bare an older one for the same permission, so this repeats until none is
	 * left.
	 */
	public void removeRankAttachments(Player player) {
		for (boolean removed = true; removed; ) {
			removed = false;
			for (PermissionAttachmentInfo info : player.getEffectivePermissions()) {
				// Attachments of other plugins, and permissions with no attachment such as
				// defaults, are left in place.
				if (info.getAttachment() != null && info.getAttachment().getPlugin() == this) {
					// The OR keeps the flag true once any removal succeeded, so only a pass that
					// removes nothing ends the loop.
					removed |= info.getAttachment().remove();
				}
			}
		}
	}
	
}
