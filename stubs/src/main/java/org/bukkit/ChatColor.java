// Stand-in for Bukkit's ChatColor: the colours the plug-in uses and the '&' code translation.
package org.bukkit;

public enum ChatColor {
    RED('c'), WHITE('f'), GRAY('7'), BLUE('9');

    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "\u00a7" + code;
    }

    /** Turns each altChar followed by a colour or format code into a section-sign code. */
    public static String translateAlternateColorCodes(char altChar, String text) {
        return text.replaceAll(java.util.regex.Pattern.quote(String.valueOf(altChar)) + "([0-9a-fk-orA-FK-OR])", "\u00a7$1");
    }

    public static String stripColor(String text) {
        return text.replaceAll("\u00a7.", "");
    }
}
