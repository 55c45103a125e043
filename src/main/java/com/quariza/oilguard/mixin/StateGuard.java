/*
 * Makes every deposit state report unbreakable hardness and a blocking piston reaction, so mining
 * cannot progress and pistons cannot move it.
 */
package com.quariza.oilguard.mixin;

import com.quariza.oilguard.OilGuard;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.PushReaction;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(BlockBehaviour.BlockStateBase.class)
public abstract class StateGuard {

    @Inject(method = "getDestroySpeed", at = @At("HEAD"), cancellable = true)
    private void hardness(BlockGetter level, BlockPos pos, CallbackInfoReturnable<Float> callback) {
        if (OilGuard.protectedState((BlockState) (Object) this)) {
            // -1 is the hardness the game treats as unbreakable, even for admins, whose breaks go
            // through OilGuard's left-click path instead.
            callback.setReturnValue(-1.0F);
        }
    }

    @Inject(method = "getPistonPushReaction", at = @At("HEAD"), cancellable = true)
    private void piston(CallbackInfoReturnable<PushReaction> callback) {
        if (OilGuard.protectedState((BlockState) (Object) this)) {
            // BLOCK makes pistons refuse to push or pull the deposit.
            callback.setReturnValue(PushReaction.BLOCK);
        }
    }
}
