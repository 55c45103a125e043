// Stand-in for Minecraft's LevelChunk: a level's blocks.
package net.minecraft.world.level.chunk;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class LevelChunk {

    private final Level level;

    private final Map<BlockPos, BlockState> states = new HashMap<>();

    public LevelChunk(Level level) {
        this.level = level;
    }

    public Level getLevel() {
        return level;
    }

    /**
     * The bounds are fixed here, while Minecraft reads them from the level's dimension.
     */
    public boolean isOutsideBuildHeight(BlockPos pos) {
        return pos.y() < -64 || pos.y() > 319;
    }

    public BlockState getBlockState(BlockPos pos) {
        return states.getOrDefault(pos, Blocks.AIR.defaultBlockState());
    }

    /**
     * Ignores moved, unlike Minecraft.
     */
    public BlockState setBlockState(BlockPos pos, BlockState state, boolean moved) {
        BlockState previous = getBlockState(pos);
        if (previous == state) {
            return null;
        }

        states.put(pos, state);
        return previous;
    }
}
