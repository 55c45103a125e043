/*
 * When the target entity, found by name and skipped if its class is absent, is told to store the
 * block at a position holding a deposit, the call is cancelled and the entity removed, so the
 * deposit is never picked up.
 */
package com.quariza.oilguard.mixin;

import com.quariza.oilguard.OilGuard;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Pseudo
@Mixin(targets = "net.mcreator.createstuffadditions.entity.LiftedBlockEntity", remap = false)
public abstract class PickerGuard {

    @Inject(method = "setStoredBlock", at = @At("HEAD"), cancellable = true, remap = false)
    private void rejectOil(BlockPos pos, CallbackInfo callback) {
        Entity entity = (Entity) (Object) this;
        if (OilGuard.protectedState(entity.level().getBlockState(pos))) {
            callback.cancel();
            entity.discard();
        }
    }
}
