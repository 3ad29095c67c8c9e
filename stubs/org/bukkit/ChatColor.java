// Stand-in for Bukkit's ChatColor.
package org.bukkit;

public enum ChatColor {
    GOLD, RED, GREEN, BOLD, RESET;

    // the codes in declaration order
    public String toString() { return "\u00a7" + "6calr".charAt(ordinal()); }
}
