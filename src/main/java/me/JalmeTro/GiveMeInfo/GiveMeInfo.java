package me.JalmeTro.GiveMeInfo;

import java.io.IOException;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.craftbukkit.v1_7_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class GiveMeInfo extends JavaPlugin implements Listener {
	public final Logger logger = Logger.getLogger("Minecraft"); //Logger to send to console data.
	public static GiveMeInfo plugin;
	/**
	 * The prefix ends with a space so message text can be appended directly.
	 */
	public String GMITitle = (ChatColor.BLUE + "[" + ChatColor.LIGHT_PURPLE + ChatColor.BOLD + "Give" + ChatColor.GREEN + ChatColor.BOLD + "Me" + ChatColor.RED + ChatColor.BOLD + "Info" + ChatColor.BLUE + "] ");
	
    @Override
    public void onEnable(){
    	Bukkit.getPluginManager().registerEvents(this, this);
    	
    	PluginDescriptionFile pdffile = this.getDescription();
	    this.logger.info("[" + pdffile.getName() + "]" + " v" + pdffile.getVersion() + " Has Been Enabled!");
	    this.logger.info("[" + pdffile.getName() + "] " + "MAKE SURE YOU HAVE EDITED YOUR CONFIG FILE!");
	    // copyDefaults plus saveConfig writes any keys missing from the user's file using the
	    // bundled defaults, so the getString calls below find values after the first start.
	    this.getConfig().options().copyDefaults(true); //Copies the default values into the config so the modifiable properties are there
	    this.saveConfig();


    	//Starts the Metrics stats
        try {
            // A failure to start stats is swallowed so it never stops the plugin from enabling.
            Metrics metrics = new Metrics(this);
            metrics.start();
        } catch (IOException e) {
        // Failed to start the stats
        }
    }

    @Override
    public void onDisable(){
	    PluginDescriptionFile pdffile = this.getDescription();
	    this.logger.info("[" + pdffile.getName() + "]" + " " + "Has Been Disabled!");
	    
    }
    
    @EventHandler
    public void onPlayerJoin(PlayerJoinEvent event){ //Event triggered when a player joins
    	Player player = event.getPlayer(); //Defines player as the player who triggered event
    	PluginDescriptionFile pdffile = this.getDescription();
    	player.sendMessage(GMITitle + ChatColor.GOLD + "This server's running v" + pdffile.getVersion() + ChatColor.GOLD + " of GiveMeInfo. Developed by" + ChatColor.LIGHT_PURPLE + " ExampleDev" + ChatColor.GOLD + "!"); //Tells the player which version of GiveMeInfo is running
    	
    	
    	
    	String playername = event.getPlayer().getName(); //Finds player and saves name to playername
		// If the key is absent getString returns null and the replace below throws, so the rest of
		// this handler, including the explosion, is skipped for that join.
		String joinmsg = this.getConfig().getString("Private Join Message"); //Gets the private join message from the config file
		joinmsg = joinmsg.replace("%player%", playername); //Changes %player% to player who joined
		player.sendMessage(joinmsg); //Sends string joinmsg to player
		// A power of 0 gives the explosion sound and particles without damage or block breaking.
		player.getWorld().createExplosion(player.getLocation(), 0F); //Zero-power explosion at the player's location
    }
    
    /**
     * This is a second handler for the same event; Bukkit gives no set order between the two.
     */
    @EventHandler
    public void onPlayerJoin2(PlayerJoinEvent event){ //Event triggered when a player joins
		String playername = event.getPlayer().getName(); //Finds player and saves name to playername
		String joinmsg = this.getConfig().getString("Public Join Message"); //Gets the public join message from the config file
		joinmsg = joinmsg.replace("%player%", playername); //Changes %player% to player who joined
		// Setting the join message replaces the server's default broadcast; a null from a missing
		// key throws before this line, leaving the default message in place.
		event.setJoinMessage(joinmsg); //Sends string joinmsg to everybody on server

    }


	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args){ //Handles all GiveMeInfo commands
		if(!(sender instanceof Player)){ //Only players can use these commands
			return true;
		}
		Player player = (Player) sender;
		// The cast to CraftPlayer ties this method to the v1_7_R3 server internals; on any other
		// server build this line throws ClassCastException, which happens before any command is
		// dispatched, so every command fails, not just /sping.
		CraftPlayer cPlayer = (CraftPlayer)player; //Gets the player's ping
		// Ping is read once up front for every command, even though only /sping uses it.
		int playerPing = cPlayer.getHandle().ping; //Gets the player's ping

			// The sender check repeats the one at the top; by this point the sender is always a
			// Player.
			if(cmd.getName().equalsIgnoreCase("gmi") && sender instanceof Player){ //Checks first if the person typed in /gmi, and then sees if the player running the command is a player in the server

				if(args.length==0){ //If the sender of the command didn't provide any extra arguments, then it will send them the info if /gmi was just thrown alone
					player.sendMessage(GMITitle + ChatColor.GREEN + "GiveMeInfo gives the player info on the server they currently are playing on, whenever they want! " + ChatColor.LIGHT_PURPLE + "The plugin was created by: ExampleDev (www.videos.example/ExampleDev)");
					return true; //Returning true marks the command as handled
				}	else if(args[0].equalsIgnoreCase("help")){ //If the sender of the command typed in help, which is a sub command of gmi, then send him the help menu
					player.sendMessage(GMITitle + ChatColor.AQUA + "1. /gmi - This command gives the user info on GiveMeInfo");
					player.sendMessage(GMITitle + ChatColor.AQUA + "2. /gmi help - This command gives the user all the commands GiveMeInfo runs");
					player.sendMessage(GMITitle + ChatColor.AQUA + "3. /sinfo - This command gives the user info about the Server");
					player.sendMessage(GMITitle + ChatColor.AQUA + "4. /smotd - This command gives the user info on the MOTD of the Server");
					player.sendMessage(GMITitle + ChatColor.AQUA + "5. /svote - This command gives the user info on where to vote for the Server");
					player.sendMessage(GMITitle + ChatColor.AQUA + "6. /sowner - This command gives the user info on who the owner is for your Server");
					player.sendMessage(GMITitle + ChatColor.AQUA + "7. /sadmins - This command gives the user info on who the admins are for your Server");
					player.sendMessage(GMITitle + ChatColor.AQUA + "8. /smods - This command gives the user info on who the mods are for your Server");
					player.sendMessage(GMITitle + ChatColor.AQUA + "9. /shelpers - This command gives the user info on who the helpers are for your Server");
					player.sendMessage(GMITitle + ChatColor.AQUA + "10. /sversion - This command gives the user info on what version of Bukkit you support on your Server");
					player.sendMessage(GMITitle + ChatColor.AQUA + "11. /srules - This command gives the user info on the Server rules");
					player.sendMessage(GMITitle + ChatColor.AQUA + "12. /sdifficulty - This command gives the user info on what difficulty your Server is running");
					player.sendMessage(GMITitle + ChatColor.AQUA + "13. /sip - This command gives the user your Server IP");
					player.sendMessage(GMITitle + ChatColor.AQUA + "14. /sram - This command gives the user info how much RAM your Server has");
					player.sendMessage(GMITitle + ChatColor.AQUA + "15. /smaintenance - This command gives the user the maintenance info for the Server");
					player.sendMessage(GMITitle + ChatColor.AQUA + "16. /sping - This command gives the user info on their ping to the Server");

				}

			}

			if(cmd.getName().equalsIgnoreCase("sinfo") && sender instanceof Player){ //Same as the last if statement, but checks the permission first
				if(player.hasPermission("GMI.sinfo")){
					// Every config-backed command replaces each & with the section sign so owners
					// can write colour codes in the config; a literal & cannot be shown. If the
					// key is missing getString returns null and the call throws
					// NullPointerException.
					player.sendMessage(GMITitle + ChatColor.WHITE + getConfig().getString("Server Info").replaceAll("&", "§"));
					return true;
				}	else {
					player.sendMessage(GMITitle + ChatColor.RED + "You don't have access to that command!");
				}

			}

			if(cmd.getName().equalsIgnoreCase("smotd") && sender instanceof Player){//Same as the last if statement, but checks the permission first
				if(player.hasPermission("GMI.smotd")){
					player.sendMessage(GMITitle + ChatColor.WHITE + getConfig().getString("MOTD").replaceAll("&", "§"));
					return true;
				}	else {
					player.sendMessage(GMITitle + ChatColor.RED + "You don't have access to that command!");
				}

			}

			if(cmd.getName().equalsIgnoreCase("svote") && sender instanceof Player){//Same as the last if statement, but checks the permission first
				if(player.hasPermission("GMI.svote")){
					// The links are appended with no space after the colon, so the config value
					// should start with one.
					player.sendMessage(GMITitle + ChatColor.AQUA + "You can vote for the server at these websites:" + ChatColor.WHITE + getConfig().getString("Voting Links").replaceAll("&", "§"));
					return true;
				}	else {
					player.sendMessage(GMITitle + ChatColor.RED + "You don't have access to that command!");
				}

			}

			if(cmd.getName().equalsIgnoreCase("sowner") && sender instanceof Player){//Same as the last if statement, but checks the permission first
				if(player.hasPermission("GMI.sowner")){
					player.sendMessage(GMITitle + ChatColor.AQUA + "The Owner of this Server is: " + ChatColor.WHITE + getConfig().getString("Owner").replaceAll("&", "§"));
					return true;
				}	else {
					player.sendMessage(GMITitle + ChatColor.RED + "You don't have access to that command!");
				}

			}

			if(cmd.getName().equalsIgnoreCase("sadmins") && sender instanceof Player){//Same as the last if statement, but checks the permission first
				if(player.hasPermission("GMI.sadmins")){
					player.sendMessage(GMITitle + ChatColor.AQUA + "The Administrators on this Server are: " + ChatColor.WHITE + getConfig().getString("Admins").replaceAll("&", "§"));
					return true;
				}	else {
					player.sendMessage(GMITitle + ChatColor.RED + "You don't have access to that command!");
				}

			}

			if(cmd.getName().equalsIgnoreCase("smods") && sender instanceof Player){//Same as the last if statement, but checks the permission first
				if(player.hasPermission("GMI.smods")){
					player.sendMessage(GMITitle + ChatColor.AQUA + "The Moderators on this Server are: " + ChatColor.WHITE + getConfig().getString("Mods").replaceAll("&", "§"));
					return true;
				}	else {
					player.sendMessage(GMITitle + ChatColor.RED + "You don't have access to that command!");
				}

			}

			if(cmd.getName().equalsIgnoreCase("shelpers") && sender instanceof Player){//Same as the last if statement, but checks the permission first
				if(player.hasPermission("GMI.shelpers")){
					player.sendMessage(GMITitle + ChatColor.AQUA + "The Helpers on this Server are: " + ChatColor.WHITE + getConfig().getString("Helpers").replaceAll("&", "§"));
					return true;
				}	else {
					player.sendMessage(GMITitle + ChatColor.RED + "You don't have access to that command!");
				}

			}

			if(cmd.getName().equalsIgnoreCase("sversion") && sender instanceof Player){//Same as the last if statement, but checks the permission first
				if(player.hasPermission("GMI.sversion")){
					player.sendMessage(GMITitle + ChatColor.AQUA + "This Server Currently Supports: " + ChatColor.WHITE + getConfig().getString("Server Version").replaceAll("&", "§"));
					return true;
				}	else {
					player.sendMessage(GMITitle + ChatColor.RED + "You don't have access to that command!");
				}

			}

			if(cmd.getName().equalsIgnoreCase("srules") && sender instanceof Player){//Same as the last if statement, but checks the permission first
				if(player.hasPermission("GMI.srules")){
					player.sendMessage(GMITitle + ChatColor.AQUA + "The Server rules are: " + ChatColor.WHITE + getConfig().getString("Rules").replaceAll("&", "§"));
					return true;
				}	else {
					player.sendMessage(GMITitle + ChatColor.RED + "You don't have access to that command!");
				}

			}

			if(cmd.getName().equalsIgnoreCase("sdifficulty") && sender instanceof Player){//Same as the last if statement, but checks the permission first
				if(player.hasPermission("GMI.sdifficulty")){
					player.sendMessage(GMITitle + ChatColor.AQUA + "This Servers current difficulty is: " + ChatColor.WHITE + getConfig().getString("Difficulty").replaceAll("&", "§"));
					return true;
				}	else {
					player.sendMessage(GMITitle + ChatColor.RED + "You don't have access to that command!");
				}

			}

			if(cmd.getName().equalsIgnoreCase("sip") && sender instanceof Player){//Same as the last if statement, but checks the permission first
				if(player.hasPermission("GMI.sip")){
					player.sendMessage(GMITitle + ChatColor.AQUA + "The Server IP is: " + ChatColor.WHITE + getConfig().getString("Server IP").replaceAll("&", "§"));
					return true;
				}	else {
					player.sendMessage(GMITitle + ChatColor.RED + "You don't have access to that command!");
				}

			}

			if(cmd.getName().equalsIgnoreCase("sram") && sender instanceof Player){//Same as the last if statement, but checks the permission first
				if(player.hasPermission("GMI.sram")){
					// "GB of Ram!" follows the value directly, so a value of 8 reads "8GB of
					// Ram!".
					player.sendMessage(GMITitle + ChatColor.AQUA + "This Server has " + ChatColor.WHITE + getConfig().getString("RAM").replaceAll("&", "§") + "GB of Ram!");
					return true;
				}	else {
					player.sendMessage(GMITitle + ChatColor.RED + "You don't have access to that command!");
				}

			}

			if(cmd.getName().equalsIgnoreCase("smaintenance") && sender instanceof Player){//Same as the last if statement, but checks the permission first
				if(player.hasPermission("GMI.smaintenance")){
					player.sendMessage(GMITitle + ChatColor.AQUA + "This Servers scheduled maintenance is: " + ChatColor.WHITE + getConfig().getString("Maintenance").replaceAll("&", "§"));
					return true;
				}	else {
					player.sendMessage(GMITitle + ChatColor.RED + "You don't have access to that command!");
				}

			}

			if(cmd.getName().equalsIgnoreCase("sping") && sender instanceof Player){//Same as the last if statement, but checks the permission first
				if(player.hasPermission("GMI.sping")){
					player.sendMessage(GMITitle + ChatColor.AQUA + "Your current ping to this server is: " + ChatColor.WHITE + playerPing + "ms!");
					return true;
				}	else {
					player.sendMessage(GMITitle + ChatColor.RED + "You don't have access to that command!");
				}

			}
			// Every path ends in true, so Bukkit never prints the command's usage text, including
			// when a subcommand is unknown or a permission check fails.
			return true;

	}
}
