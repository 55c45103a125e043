/*
 * Checks OilGuard against stub worlds and NeoForge's static event bus: one block is registered as
 * tfmg:oil_deposit, and each test places a state at one shared position. Breaking the deposit is
 * expected to fail at permission level 0 but succeed at level 2 or with PassportService debug
 * access. Right clicks on it are cancelled even for an admin, left clicks are cancelled though an
 * admin's START removes it, and explosions spare it.
 */
package com.quariza.oilguard;

import static net.neoforged.neoforge.event.entity.player.PlayerInteractEvent.LeftClickBlock.Action.*;
import static net.neoforged.neoforge.common.NeoForge.EVENT_BUS;
import static org.junit.jupiter.api.Assertions.*;

import com.steamandsteel.steamsteelcore.server.PassportService;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent.*;
import net.neoforged.neoforge.event.level.ExplosionEvent;

import org.junit.jupiter.api.*;

class OilGuardTest {

    /**
     * Two distinct blocks, and only DEPOSIT's block gets registered, so OTHER stands for any
     * unprotected block.
     */
    static final BlockState DEPOSIT = new Block().defaultBlockState(), OTHER = new Block().defaultBlockState();
    static final BlockPos POS = new BlockPos(0, 0, 0);
    /**
     * JUnit makes a new instance for each test, so each test starts from an all-air level.
     */
    final Level level = new Level(false);

    @BeforeAll
    static void start() {
        assertFalse(OilGuard.protectedState(DEPOSIT)); // before registering: a found lookup is cached
        BuiltInRegistries.BLOCK.put(ResourceLocation.fromNamespaceAndPath("tfmg", "oil_deposit"), DEPOSIT.getBlock());
        new OilGuard();
    }

    /**
     * Each call overwrites POS, so a later call puts the deposit back after an earlier step broke
     * it.
     */
    ServerPlayer on(BlockState state, int permissions) {
        level.setBlockAndUpdate(POS, state);
        return new ServerPlayer(level, permissions);
    }

    @Test
    void breakingADepositNeedsAnAdmin() {
        assertFalse(on(DEPOSIT, 0).gameMode.destroyBlock(POS));
        assertTrue(on(DEPOSIT, 2).gameMode.destroyBlock(POS));
        ServerPlayer passport = on(DEPOSIT, 0);
        PassportService.DEBUG_ACCESS.add(passport);
        assertTrue(passport.gameMode.destroyBlock(POS));
        assertTrue(on(OTHER, 0).gameMode.destroyBlock(POS));
    }

    @Test
    void rightClickOnADepositIsCancelledForAll() {
        assertTrue(EVENT_BUS.post(new RightClickBlock(on(DEPOSIT, 2), POS)).isCanceled());
        assertFalse(EVENT_BUS.post(new RightClickBlock(on(OTHER, 0), POS)).isCanceled());
    }

    @Test
    void leftClickRemovesADepositOnAnAdminsStartOnly() {
        assertTrue(EVENT_BUS.post(new LeftClickBlock(on(DEPOSIT, 2), POS, STOP)).isCanceled());
        assertTrue(EVENT_BUS.post(new LeftClickBlock(new ServerPlayer(level, 0), POS, START)).isCanceled());
        assertTrue(EVENT_BUS.post(new LeftClickBlock(new Player(level), POS, START)).isCanceled());
        assertSame(DEPOSIT, level.getBlockState(POS));
        // This click is cancelled as well, yet the next check expects the deposit gone, so the
        // handling itself must remove it.
        assertTrue(EVENT_BUS.post(new LeftClickBlock(new ServerPlayer(level, 2), POS, START)).isCanceled());
        assertNotSame(DEPOSIT, level.getBlockState(POS));
    }

    @Test
    void explosionsLeaveDeposits() {
        // Kept mutable because the listener is expected to remove entries, and List.of would throw
        // on removal.
        List<BlockPos> blast = new ArrayList<>(List.of(POS, new BlockPos(1, 0, 0)));
        EVENT_BUS.post(new ExplosionEvent.Detonate(on(DEPOSIT, 0).level(), blast));
        assertEquals(List.of(new BlockPos(1, 0, 0)), blast);
    }
}
