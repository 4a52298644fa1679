// Stand-in for Bukkit's ChatColor.
package org.bukkit;

public final class ChatColor {
    public static final String GREEN = "\u00a7a", RED = "\u00a7c", YELLOW = "\u00a7e";

    public static String translateAlternateColorCodes(char code, String text) {
        // Only lowercase codes convert here, whereas Bukkit also takes uppercase ones.
        return text.replaceAll("\\Q" + code + "\\E(?=[0-9a-fk-or])", "\u00a7");
    }
}
