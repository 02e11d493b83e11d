// Stand-in of the Bukkit server API.
package org.bukkit;

/**
 * As text each colour is its colour code.
 */
public enum ChatColor{
    BLACK("0"), GOLD("6"), RED("c");

    private final String code;

    ChatColor(String code){
        this.code = "\u00A7" + code;
    }

    @Override
    public String toString(){
        return code;
    }
}
