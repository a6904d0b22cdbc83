/*
 * Re-grants rank permission nodes on a repeating timer, based on each online player's stored
 * points. Nothing runs until updater() is called, and each call starts a further timer. Every 100
 * ticks, starting at once, the task broadcasts Update. For each online player it then strips this
 * plugin's earlier attachments and adds a fresh set of rank nodes, with exactly one set true,
 * picked by the player's Points in the shared config.
 */
package me.ObsaNia.Main;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

public class RankUpdater {

	/**
	 * Supplies the config the points are read from and owns every attachment added here.
	 */
	private Main plugin;
	
	
	

	public RankUpdater(Main plugin) {

		this.plugin = plugin;

	}
	
	
	
	
	public void updater() {

		// runTaskTimer runs this task on the server's main thread, where Bukkit API calls are
		// allowed.
		new BukkitRunnable() {

			
			@Override
			public void run() {
			
				// Sent to every online player on each run, so once every 5 seconds.
				Bukkit.broadcastMessage("Update");
				
			for(Player all: Bukkit.getOnlinePlayers() ) {
				
					// Removing first keeps attachments from piling up; without it each run would
					// add another seven or eight per player.
					plugin.removeRankAttachments(all);
					String uuid = all.getUniqueId().toString();
					// getInt yields 0 when the player has no entry, which falls to the unranked
					// branch.
					int points = plugin.getConfig().getInt("Players." + uuid + ".Points");

					// Ranges share their bounds and the first matching branch wins, so each bound
					// goes to the lower rank: 1300 gives silver, 2000 gold, 2700 diamond, 3700
					// master and 5000 hacker.
					if (points >= 650 && points <= 1300) {							
			
											
						// Each branch sets its own rank true and the other rank nodes false.
						all.addAttachment(plugin, "rank.unranked", false);
						all.addAttachment(plugin, "rank.silver", true);
						all.addAttachment(plugin, "rank.gold", false);
						all.addAttachment(plugin, "rank.diamond", false);
						all.addAttachment(plugin, "rank.master", false);
						all.addAttachment(plugin, "rank.hacker", false);
						all.addAttachment(plugin, "rank.god", false);

						
					} else if (points >= 1300 && points <= 2000) {
						
																
						all.addAttachment(plugin, "rank.unranked", false);
						all.addAttachment(plugin, "rank.silver", false);
						all.addAttachment(plugin, "rank.diamond", false);
						all.addAttachment(plugin, "rank.gold", true);
						all.addAttachment(plugin, "rank.master", false);
						all.addAttachment(plugin, "rank.hacker", false);
						all.addAttachment(plugin, "rank.god", false);

					} else if (points >= 2000 && points <= 2700) {

						
						all.addAttachment(plugin, "rank.unranked", false);
						all.addAttachment(plugin, "rank.silver", false);
						all.addAttachment(plugin, "rank.diamond", true);
						all.addAttachment(plugin, "rank.gold", false);
						all.addAttachment(plugin, "rank.silver", false);
						all.addAttachment(plugin, "rank.master", false);
						all.addAttachment(plugin, "rank.hacker", false);
						all.addAttachment(plugin, "rank.god", false);
					
					 
						
					}	else if (points >= 2700 && points <= 3700) {
						
					
						
						all.addAttachment(plugin, "rank.unranked", false);
						all.addAttachment(plugin, "rank.silver", false);
						all.addAttachment(plugin, "rank.diamond", false);
						all.addAttachment(plugin, "rank.gold", false);
						all.addAttachment(plugin, "rank.silver", false);
						all.addAttachment(plugin, "rank.master", true);
						all.addAttachment(plugin, "rank.hacker", false);
						all.addAttachment(plugin, "rank.god", false);

					
					 
						
					} else if (points >= 3700 && points <= 5000) {
						
					
						
						all.addAttachment(plugin, "rank.unranked", false);
						all.addAttachment(plugin, "rank.silver", false);
						all.addAttachment(plugin, "rank.diamond", false);
						all.addAttachment(plugin, "rank.gold", false);
						all.addAttachment(plugin, "rank.silver", false);
						all.addAttachment(plugin, "rank.master", false);
						all.addAttachment(plugin, "rank.hacker", true);
						all.addAttachment(plugin, "rank.god", false);


			
					 
						
					}else if (points >= 5000) {
						
					
						all.addAttachment(plugin, "rank.unranked", false);
						all.addAttachment(plugin, "rank.silver", false);
						all.addAttachment(plugin, "rank.diamond", false);
						all.addAttachment(plugin, "rank.gold", false);
						all.addAttachment(plugin, "rank.master", false);
						all.addAttachment(plugin, "rank.hacker", false);
						all.addAttachment(plugin, "rank.god", true);

						
					}else {
						// Reached only below 650, including negative points and the 0 of a missing
						// entry; unranked is the one node set true.
						if (points < 650) {
							
										
							all.addAttachment(plugin, "rank.silver", false);
							all.addAttachment(plugin, "rank.diamond", false);
							all.addAttachment(plugin, "rank.gold", false);
							all.addAttachment(plugin, "rank.master", false);
							all.addAttachment(plugin, "rank.hacker", false);
							all.addAttachment(plugin, "rank.god", false);
							all.addAttachment(plugin, "rank.unranked", true);

									
						}
					
						
					 
						
					}
			

			}
			}
		}.runTaskTimer(plugin, 0, 100);

	}
	
	}
