// Stand-in for Minecraft's BlockBehaviour.
package net.minecraft.world.level.block.state;

import net.minecraft.world.level.block.Block;

public abstract class BlockBehaviour {

    public abstract static class BlockStateBase {

        /**
         * Only the block is kept, with no property values, unlike Minecraft's block states.
         */
        private final Block block;

        protected BlockStateBase(Block block) {
            this.block = block;
        }

        public Block getBlock() {
            return block;
        }
    }
}
