// Stand-in for Minecraft's ServerPlayerGameMode: how a server player breaks blocks.
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.level.BlockEvent;

public class ServerPlayerGameMode {

    private final ServerPlayer player;

    public ServerPlayerGameMode(ServerPlayer player) {
        this.player = player;
    }

    /**
     * Only posts the break event and sets air, while Minecraft also checks game mode and drops
     * items.
     */
    public boolean destroyBlock(BlockPos pos) {
        Level level = player.level();
        BlockEvent.BreakEvent event = new BlockEvent.BreakEvent(level.getBlockState(pos), player);
        if (NeoForge.EVENT_BUS.post(event).isCanceled()) {
            return false;
        }

        return level.setBlockAndUpdate(pos, Blocks.AIR.defaultBlockState());
    }
}
