/*
 * Blocks any server-side chunk write that would turn a deposit into a different block, unless
 * OilGuard.mayRemove marks the position as an admin break in progress. Writes from one deposit
 * state to another still pass.
 */
package com.quariza.oilguard.mixin;

import com.quariza.oilguard.OilGuard;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.LevelChunk;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(LevelChunk.class)
public abstract class ChunkGuard {

    @Inject(at = @At("HEAD"), method = "setBlockState", cancellable = true)
    private void preserveDeposit(BlockPos pos, BlockState replacement, boolean moved, CallbackInfoReturnable<BlockState> callback) {
        LevelChunk chunk = (LevelChunk) (Object) this;
        // Client chunks and out-of-height positions are left alone.
        if (chunk.getLevel().isClientSide() || chunk.isOutsideBuildHeight(pos)) {
            return;
        }

        BlockState current = chunk.getBlockState(pos);
        if (OilGuard.protectedState(current) && !OilGuard.protectedState(replacement)
                && !OilGuard.mayRemove(chunk.getLevel(), pos)) {
            // Returning null early skips the write; null is also what setBlockState gives when
            // nothing changed, so callers see no change.
            callback.setReturnValue(null);
        }
    }
}
