// Stand-in for Minecraft's ServerPlayer, with the permission level given when made.
package net.minecraft.server.level;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class ServerPlayer extends Player {

    public final ServerPlayerGameMode gameMode = new ServerPlayerGameMode(this);

    private final int permissionLevel;

    public ServerPlayer(Level level, int permissionLevel) {
        super(level);
        this.permissionLevel = permissionLevel;
    }

    public boolean hasPermissions(int level) {
        return permissionLevel >= level;
    }
}
