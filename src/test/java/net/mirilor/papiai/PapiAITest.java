/*
 * Tests the mod by posting sound events at chosen x distances from a player at the origin,
 * checking which ones the handler culls at each level. A LightTexture tick counter checks how many
 * lightmap tick calls run as world and player conditions change. Each test instance puts its own
 * player and level into the shared Minecraft singleton before building its LightTexture.
 */
package net.mirilor.papiai;

import static net.minecraft.sounds.SoundSource.*;
import static net.minecraft.world.effect.MobEffects.*;
import static org.junit.Assert.*;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.*;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraftforge.client.event.sound.PlaySoundEvent;
import net.minecraftforge.common.MinecraftForge;
import org.junit.Test;

public class PapiAITest {
    private final Minecraft minecraft = Minecraft.m_91087_();
    private final LocalPlayer player = minecraft.f_91074_ = new LocalPlayer();
    private final ClientLevel level = minecraft.f_91073_ = new ClientLevel();
    private final LightTexture lightTexture = new LightTexture(new GameRenderer(), minecraft);

    private static PlaySoundEvent sound(SoundSource source, boolean relative, double x) {
        return new PlaySoundEvent(new SoundInstance(source, relative, x, 0, 0));
    }

    @Test
    public void theModCullsHostileSoundsPastTheLimit() throws Exception {
        // Registers a handler on the static event bus, where it stays for the rest of the run.
        new PapiAI();
        // These sounds are 48 and 48.5 blocks away, and the level comes from papiai.level, which
        // gives NORMAL when it is unset.
        PlaySoundEvent atLimit = sound(HOSTILE, false, 48), pastLimit = sound(HOSTILE, false, 48.5);
        MinecraftForge.EVENT_BUS.post(atLimit);
        MinecraftForge.EVENT_BUS.post(pastLimit);
        assertNotNull(atLimit.getSound());
        assertNull(pastLimit.getSound());
    }

    @Test
    public void mediumLimitAndOtherCategoriesAndRelativeSounds() {
        System.setProperty("papiai.level", "MEDIUM");
        SoundCullingHandler handler = new SoundCullingHandler(new OptimizationState());
        // The level is read only at construction, so clearing the property here keeps MEDIUM from
        // reaching later tests.
        System.clearProperty("papiai.level");
        PlaySoundEvent[] events = {sound(NEUTRAL, false, 32), sound(MUSIC, false, 90), sound(HOSTILE, true, 90), sound(NEUTRAL, false, 33)};
        // Calls the handler directly instead of posting, so handlers left on the bus by other
        // tests do not act on these events.
        for (PlaySoundEvent event : events) handler.onPlaySound(event);
        // Neutral at 32 plays and at 33 is culled, so the MEDIUM limit lies between them; music at
        // 90 and a relative hostile sound at 90 are kept.
        for (int i = 0; i < 3; i++) assertNotNull(events[i].getSound());
        assertNull(events[3].getSound());
    }

    /**
     * Calls tick once for each game time from the current one up to gameTime minus one and returns
     * the cumulative counter, so each assertion sees the total since the test began.
     */
    private int ticksRunUntil(long gameTime) {
        for (; level.gameTime < gameTime; level.gameTime++) lightTexture.tick();
        return lightTexture.ticks;
    }

    @Test
    public void aStillWorldRunsOneLightmapTickInTwenty() {
        // Five of the hundred calls at times 0 to 99 are expected to run, which fits runs at 0,
        // 20, 40, 60 and 80.
        assertEquals(5, ticksRunUntil(100));
        // Rewinding to 0 and running one call adds a sixth, so the call at time 0 runs again.
        level.gameTime = 0;
        assertEquals(6, ticksRunUntil(1));
    }

    @Test
    public void rainDriftDarknessUnderwaterFadeInAndEndingNightVision() {
        // Each later step changes one condition and expects exactly one more tick to run; the
        // first two calls together run only one.
        player.effects.put(f_19611_, new MobEffectInstance(f_19611_, 200));
        ticksRunUntil(1);
        level.rain = 0.01f;
        assertEquals(1, ticksRunUntil(2));
        level.rain = 0.02f;
        assertEquals(2, ticksRunUntil(3));
        // A null instance still counts as present, because the player's effect check looks only at
        // map keys.
        player.effects.put(f_216964_, null);
        assertEquals(3, ticksRunUntil(4));
        player.effects.remove(f_216964_);
        player.underWater = true;
        assertEquals(4, ticksRunUntil(5));
        player.underWater = false;
        // The duration drops from 200 to 199 between ticks.
        player.effects.put(f_19611_, new MobEffectInstance(f_19611_, 199));
        assertEquals(5, ticksRunUntil(6));
    }
}
