/*
 * Keeps blocks registered as "tfmg:oil_deposit" from being removed by players and explosions, and
 * lets only admins break them. Listeners registered in the constructor cancel non-admin breaks,
 * every right-click and every left-click on a deposit, and drop deposit positions from explosions.
 * An admin's left-click start breaks the block directly while a thread-local marks that one
 * position. mayRemove exposes that mark to the chunk-level guard, and protectedState is the shared
 * test used by all the mixins.
 */
package com.quariza.oilguard;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.neoforged.neoforge.event.level.BlockEvent;
import net.neoforged.neoforge.event.level.ExplosionEvent;

@Mod("quariza_oilguard")
public final class OilGuard {

    /**
     * Stays null while the id is absent from the registry, so every call retries the lookup;
     * volatile so a value cached by one thread is seen by others.
     */
    private static volatile Block deposit;

    // Position currently being broken by an admin; lets the chunk guard allow that one removal.
    private static final ThreadLocal<AdminBreak> adminBreak = new ThreadLocal<>();

    private record AdminBreak(Level level, BlockPos pos) {

    }

    /**
     * True only on the thread inside an admin break, for the same level instance (identity
     * compare) and an equal position.
     */
    public static boolean mayRemove(Level level, BlockPos pos) {
        AdminBreak broken = adminBreak.get();
        return broken != null && broken.level() == level && broken.pos().equals(pos);
    }

    /**
     * Non-server players are never admins; if the by-name class is missing, throws, or returns
     * anything but true, permission level 2 or above decides.
     */
    private static boolean isAdmin(Player player) {
        if (!(player instanceof ServerPlayer sp)) {
            return false;
        }

        try {
            Class<?> passport = Class.forName("com.steamandsteel.steamsteelcore.server.PassportService");
            Object allowed = passport.getMethod("hasDebugAccess", ServerPlayer.class).invoke(null, sp);
            if (Boolean.TRUE.equals(allowed)) {
                return true;
            }
        } catch (ReflectiveOperationException | RuntimeException ignored) {
        }

        return sp.hasPermissions(2);
    }

    public OilGuard() {
        NeoForge.EVENT_BUS.addListener(OilGuard::onBreak);
        NeoForge.EVENT_BUS.addListener(OilGuard::onInteract);
        NeoForge.EVENT_BUS.addListener(OilGuard::onLeftClick);
        NeoForge.EVENT_BUS.addListener(OilGuard::onExplosion);
    }

    /**
     * Returns false without caching anything until the block is registered.
     */
    public static boolean protectedState(BlockState state) {
        Block block = deposit;
        if (block == null) {
            ResourceLocation id = ResourceLocation.fromNamespaceAndPath("tfmg", "oil_deposit");
            if (!BuiltInRegistries.BLOCK.containsKey(id)) {
                return false;
            }

            block = BuiltInRegistries.BLOCK.get(id);
            deposit = block;
        }

        return state.getBlock() == block;
    }

    private static void onBreak(BlockEvent.BreakEvent event) {
        if (protectedState(event.getState()) && !isAdmin(event.getPlayer())) {
            event.setCanceled(true);
        }
    }

    /**
     * Applies to admins too; right-clicks are never allowed on a deposit.
     */
    private static void onInteract(PlayerInteractEvent.RightClickBlock event) {
        if (protectedState(event.getLevel().getBlockState(event.getPos()))) {
            event.setCanceled(true);
        }
    }

    private static void onLeftClick(PlayerInteractEvent.LeftClickBlock event) {
        BlockState state = event.getLevel().getBlockState(event.getPos());
        if (!protectedState(state)) {
            return;
        }

        // Always cancelled so normal mining never proceeds; only an admin's START action goes on
        // to break the block.
        event.setCanceled(true);
        if (event.getAction() != PlayerInteractEvent.LeftClickBlock.Action.START
                || !isAdmin(event.getEntity())) {
            return;
        }

        ServerPlayer player = (ServerPlayer) event.getEntity();
        // Restoring the previous mark afterwards keeps a nested break on this thread from clearing
        // an outer one.
        AdminBreak previous = adminBreak.get();
        // An immutable copy keeps a later-mutated position from changing the mark.
        adminBreak.set(new AdminBreak(event.getLevel(), event.getPos().immutable()));
        try {
            // Runs the full break path, where onBreak lets the admin through and ChunkGuard allows
            // the write because mayRemove matches.
            player.gameMode.destroyBlock(event.getPos());
        } finally {
            if (previous == null) {
                adminBreak.remove();
            } else {
                adminBreak.set(previous);
            }
        }
    }

    private static void onExplosion(ExplosionEvent.Detonate event) {
        // Only the deposit positions are spared; the rest of the explosion proceeds.
        event.getAffectedBlocks().removeIf(pos -> protectedState(event.getLevel().getBlockState(pos)));
    }
}
