// Stand-in for NeoForge's BlockEvent.
package net.neoforged.neoforge.event.level;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.ICancellableEvent;

public abstract class BlockEvent extends Event {

    /**
     * Carries no level or position, unlike NeoForge's block events.
     */
    public static class BreakEvent extends BlockEvent implements ICancellableEvent {

        private final BlockState state;

        private final Player player;

        public BreakEvent(BlockState state, Player player) {
            this.state = state;
            this.player = player;
        }

        public BlockState getState() {
            return state;
        }

        public Player getPlayer() {
            return player;
        }
    }
}
