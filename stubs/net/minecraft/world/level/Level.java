// Stand-in for Minecraft's Level: a world, server or client.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.LevelChunk;

public class Level implements BlockGetter {

    private final boolean clientSide;

    private final LevelChunk chunk = new LevelChunk(this);

    public Level(boolean clientSide) {
        this.clientSide = clientSide;
    }

    public boolean isClientSide() {
        return clientSide;
    }

    public BlockState getBlockState(BlockPos pos) {
        return chunk.getBlockState(pos);
    }

    /**
     * There is no build-height check here, unlike Minecraft, which returns false outside it.
     */
    public boolean setBlockAndUpdate(BlockPos pos, BlockState state) {
        return chunk.setBlockState(pos, state, false) != null;
    }
}
