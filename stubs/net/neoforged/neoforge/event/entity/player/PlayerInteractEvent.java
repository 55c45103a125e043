// Stand-in for NeoForge's PlayerInteractEvent.
package net.neoforged.neoforge.event.entity.player;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.ICancellableEvent;

public abstract class PlayerInteractEvent extends Event {

    private final Player player;

    private final BlockPos pos;

    protected PlayerInteractEvent(Player player, BlockPos pos) {
        this.player = player;
        this.pos = pos;
    }

    public Player getEntity() {
        return player;
    }

    public Level getLevel() {
        return player.level();
    }

    public BlockPos getPos() {
        return pos;
    }

    /**
     * Has no hand, hit result, or use-block and use-item results, unlike NeoForge.
     */
    public static class RightClickBlock extends PlayerInteractEvent implements ICancellableEvent {

        public RightClickBlock(Player player, BlockPos pos) {
            super(player, pos);
        }
    }

    public static class LeftClickBlock extends PlayerInteractEvent implements ICancellableEvent {

        private final Action action;

        public LeftClickBlock(Player player, BlockPos pos, Action action) {
            super(player, pos);
            this.action = action;
        }

        public Action getAction() {
            return action;
        }

        public enum Action {
            /**
             * NeoForge also has ABORT and CLIENT_HOLD.
             */
            START, STOP
        }
    }
}
