// Stand-in for another mod's PassportService: grants debug access to the players in its set.
package com.steamandsteel.steamsteelcore.server;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.server.level.ServerPlayer;

public final class PassportService {

    public static final Set<ServerPlayer> DEBUG_ACCESS = ConcurrentHashMap.newKeySet();

    public static boolean hasDebugAccess(ServerPlayer player) {
        return DEBUG_ACCESS.contains(player);
    }
}
