/*
 * Client screen that animates a horizontal strip of item stacks, which scrolls to a stop on the
 * winning stack and then celebrates. Each rendered frame advances scrollX along a slowing curve.
 * It plays a click and sparks whenever a new slot passes, and it draws the strip, frames and
 * markers. The tick method watches for scrollX reaching targetScroll and then, once, sends the
 * claim packet, plays the win sounds and starts the shake and flash that later frames decay. The
 * screen reports itself closable only after the strip has stopped.
 */
package net.soltavo.seasweaponry;

import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1109;
import net.minecraft.class_124;
import net.minecraft.class_1799;
import net.minecraft.class_2398;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3414;
import net.minecraft.class_437;

@Environment(EnvType.CLIENT)
public class CrateOpeningScreen extends class_437 {
    private static final class_2960 CHEST_ICON = new class_2960("seas-weaponry", "textures/gui/custom_chest.png");
    /**
     * Width in pixels of one strip slot. Scroll distance divided by this gives the slot index, so
     * the stop lands on slot (int)(1100 / 28) = 39.
     */
    private static final int SLOT_SIZE = 28;

    private static final class_3414 CLICK_SOUND = class_3414.method_47908(new class_2960("minecraft", "ui.button.click"));
    private static final class_3414 WIN_SOUND = class_3414.method_47908(new class_2960("minecraft", "ui.toast.challenge_complete"));
    private static final class_3414 EXPLODE_SOUND = class_3414.method_47908(new class_2960("minecraft", "entity.generic.explode"));

    private final class_1799 winner;
    /**
     * Cycled by index to fill the strip. It must be non-empty, because render takes i %
     * pool.size().
     */
    private final List<class_1799> pool;

    private float scrollX = 0;
    private float speed = 0;
    /**
     * Only feeds the initial speed formula; the per-frame slowdown comes from the eased curve in
     * render.
     */
    private final float deceleration = 0.035f;
    private float targetScroll = 0;
    /**
     * Starting at -1 makes the first frame's slot index differ, so the first movement already
     * clicks.
     */
    private int lastTickIndex = -1;
    /**
     * Guards the tick so the claim packet and win effects fire only once per screen.
     */
    private boolean givenToPlayer = false;

    private float animationAge = 0; // Timer for pulsing effects
    private float shakeIntensity = 0; // Camera shake tracker
    private float flashAlpha = 0; // Screen flash tracker

    public CrateOpeningScreen(class_1799 winner, List<class_1799> pool) {
        super(class_2561.method_43470("Opening Daily Crate..."));
        this.winner = winner;
        this.pool = pool;

        // A fixed travel of 1100 pixels, which ends with slot 39 near the centre (39 * 28 = 1092).
        this.targetScroll = 1100.0f;
        // Initial speed from v = sqrt(2 * a * d): sqrt(2 * 0.035 * 1100) = sqrt(77), about 8.77
        // pixels per unit of frame delta.
        this.speed = (float) Math.sqrt(2.0f * this.deceleration * this.targetScroll);
    }

    @Override
    protected void method_25426() {
        super.method_25426();
    }

    @Override
    public void method_25393() {
        super.method_25393();
        // scrollX is advanced in render, not here, so the stop is noticed on the first tick after
        // a frame reaches or passes targetScroll.
        if (this.scrollX >= this.targetScroll && !givenToPlayer) {
            givenToPlayer = true;
            // Asks the server to hand over the reward it is holding; the packet carries no item
            // data.
            ModPackets.sendClaimPacket();

            // Triumphant sounds + Visual impacts!
            class_310.method_1551().method_1483().method_4873(class_1109.method_4757(WIN_SOUND, 1.0F, 1.0F));
            class_310.method_1551().method_1483().method_4873(class_1109.method_4757(EXPLODE_SOUND, 0.8F, 0.3F));

            // Render multiplies this by 0.92 each frame, so 8.5 falls below the 0.01 cutoff after
            // about 81 frames.
            this.shakeIntensity = 8.5f; // Max strong shake
            // Render turns this into alpha (int)(0.9 * 255) = 229 on the first frame.
            this.flashAlpha = 0.9f; // Bright white flash
        }
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        this.method_25420(context, mouseX, mouseY, delta);
        this.animationAge += delta; // Advance animation timer
        super.method_25394(context, mouseX, mouseY, delta);

        int centerX = this.field_22789 / 2;
        int centerY = this.field_22790 / 2;

        // --- SCREEN SHAKE ---
        boolean shaking = this.shakeIntensity > 0.01f;
        // shaking is captured before the decay below, so the pop at the end matches this push even
        // when this frame's decay drops the intensity under 0.01.
        if (shaking) {
            // sin and cos at different rates make the offset wander rather than slide along one
            // line; the amplitude is the current intensity in pixels.
            float offsetX = (float) (Math.sin(this.animationAge * 1.5f) * this.shakeIntensity);
            float offsetY = (float) (Math.cos(this.animationAge * 1.8f) * this.shakeIntensity);
            context.method_51448().method_22903();
            context.method_51448().method_46416(offsetX, offsetY, 0);
            this.shakeIntensity *= 0.92f; // Smoothly cool down the shake
        }

        // Pulsing border colors
        int pulseColor = (int) (127 + 127 * Math.sin(this.animationAge * 0.2f));
        // Red is the pulse, green half of it, blue fixed at 255; at sin = 0, a pulse of 127 gives
        // 0x7F3FFF.
        int borderRgb = (pulseColor << 16) | ((pulseColor / 2) << 8) | 255;

        context.method_25294(0, centerY - 26, this.field_22789, centerY + 24, 0xDD050505);
        context.method_25294(0, centerY - 26, this.field_22789, centerY - 24, 0xFF000000 | borderRgb); // Top frame
        context.method_25294(0, centerY + 24, this.field_22789, centerY + 26, 0xFF000000 | borderRgb); // Bottom frame

        context.method_25290(CHEST_ICON, centerX - 16, centerY -70, 0, 0, 32, 32, 32, 32);

        // Scroll physics with an eased deceleration curve
        if (this.scrollX < this.targetScroll) {
            // Progress runs from 0 to 1, and (1 - progress)^1.4 shrinks the speed toward zero as
            // the target nears.
            float progress = this.scrollX / this.targetScroll;
            float smoothFactor = (float) Math.pow(1.0f - progress, 1.4);
            // The 0.20 floor keeps the strip moving once the eased term nears zero, so scrollX
            // does reach the target. At halfway, the step is 8.77 * 0.5^1.4 + 0.2, about 3.5 per
            // unit of delta.
            this.scrollX += (this.speed * smoothFactor + 0.20f) * delta;

            int currentItemIndex = (int) (this.scrollX / SLOT_SIZE);
            // Fires once per slot boundary crossed, not per frame; a frame that jumps several
            // slots plays a single click.
            if (currentItemIndex != this.lastTickIndex) {
                // Rises from 0.5 at the start to 1.7 at the target.
                float pitchModifier = 0.5f + (progress * 1.2f);
                class_310.method_1551().method_1483().method_4873(class_1109.method_4757(CLICK_SOUND, pitchModifier, 0.6f));

                // Ticking particle sparks
                if (this.field_22787 != null && this.field_22787.field_1724 != null && this.field_22787.field_1687 != null) {
                    double px = this.field_22787.field_1724.method_23317();
                    double py = this.field_22787.field_1724.method_23318() + 1.2;
                    double pz = this.field_22787.field_1724.method_23321();
                    for (int p = 0; p < 4; p++) { // 4 particles per click
                        // Each spark sits up to one block either way on each axis from a point 1.2
                        // above the player's position, with no velocity.
                        this.field_22787.field_1687.method_8406(class_2398.field_11208,
                                px + (this.field_22787.field_1687.field_9229.method_43058() - 0.5) * 2.0,
                                py + (this.field_22787.field_1687.field_9229.method_43058() - 0.5) * 2.0,
                                pz + (this.field_22787.field_1687.field_9229.method_43058() - 0.5) * 2.0,
                                0, 0, 0);
                    }
                }
                this.lastTickIndex = currentItemIndex;
            }
        } else {
            // Snaps any overshoot back to exactly targetScroll, so the final strip position and
            // the winner's slot stay fixed.
            this.scrollX = this.targetScroll;
            this.speed = 0;
        }

        // Culling & centering
        int leftVisibleBound = -SLOT_SIZE;
        int rightVisibleBound = this.field_22789 + SLOT_SIZE;
        // This is the screen x of slot 0, and slot i is drawn at alignmentOffset + i * 28. At
        // scrollX 1100, slot 39 lands at centerX - 14 - 1100 + 1092 = centerX - 22.
        float alignmentOffset = (centerX - (SLOT_SIZE / 2f)) - this.scrollX;

        // Starts one slot left of the first visible one; endIdx adds a screen's worth of slots
        // plus three, and the bound check below skips any that still fall outside.
        int startIdx = (int) Math.floor((-alignmentOffset) / SLOT_SIZE) - 1;
        int endIdx = startIdx + (this.field_22789 / SLOT_SIZE) + 3;

        for (int i = startIdx; i <= endIdx; i++) {
            int itemX = (int) (alignmentOffset + (i * SLOT_SIZE));
            if (itemX > leftVisibleBound && itemX < rightVisibleBound) {
                // Java's % keeps the sign of i, and i can be negative, so abs maps, for example,
                // -3 with 11 items to index 3.
                int poolIndex = Math.abs(i % this.pool.size());
                class_1799 itemToRender = this.pool.get(poolIndex);
                // Slot 39 always shows the winner, whatever the pool holds at that index.
                if (i == (int)(this.targetScroll / SLOT_SIZE)) itemToRender = this.winner;
                context.method_51427(itemToRender, itemX + 6, centerY - 8);
            }
        }

        // --- PULSING SLOT BORDER HIGHLIGHT ---
        int highlightFrameAlpha = (int) (180 + 75 * Math.sin(this.animationAge * 0.4f)); // Throbs the highlight alpha
        // Alpha swings between 105 and 255 and goes into the top byte over the gold RGB.
        int highlightColor = (highlightFrameAlpha << 24) | 0xFFD700; // Gold
        context.method_25294(centerX - 17, centerY - 22, centerX - 14, centerY + 22, highlightColor); // Left frame border
        context.method_25294(centerX + 14, centerY - 22, centerX + 16, centerY + 22, highlightColor); // Right frame border
        context.method_25294(centerX - 17, centerY - 24, centerX + 16, centerY - 22, highlightColor); // Top frame border
        context.method_25294(centerX - 17, centerY + 22, centerX + 16, centerY + 24, highlightColor); // Bottom frame border

        // Red center marker
        context.method_25294(centerX - 1, centerY - 28, centerX + 1, centerY + 28, 0xFFFF0000);

        // --- Final Reward Celebrations ---
        if (this.scrollX >= this.targetScroll && this.field_22787 != null && this.field_22787.field_1724 != null && this.field_22787.field_1687 != null) {
            // Runs on every frame after the stop, so the sparks keep appearing and the header and
            // name stay drawn while the screen is open.
            double px = this.field_22787.field_1724.method_23317();
            double py = this.field_22787.field_1724.method_23318() + 1.2;
            double pz = this.field_22787.field_1724.method_23321();

            // Gated by method_43048(2) == 0, this spreads within ±1.5 blocks with a drift of at
            // most ±0.1 per axis.
            if (this.field_22787.field_1687.field_9229.method_43048(2) == 0) {
                this.field_22787.field_1687.method_8406(class_2398.field_11216,
                        px + (this.field_22787.field_1687.field_9229.method_43058() - 0.5) * 3.0,
                        py + (this.field_22787.field_1687.field_9229.method_43058() - 0.5) * 3.0,
                        pz + (this.field_22787.field_1687.field_9229.method_43058() - 0.5) * 3.0,
                        (this.field_22787.field_1687.field_9229.method_43058() - 0.5) * 0.2,
                        (this.field_22787.field_1687.field_9229.method_43058() - 0.5) * 0.2,
                        (this.field_22787.field_1687.field_9229.method_43058() - 0.5) * 0.2);
            }
            // Gated by method_43048(3) == 0, this spreads within ±2 blocks with no velocity.
            if (this.field_22787.field_1687.field_9229.method_43048(3) == 0) {
                this.field_22787.field_1687.method_8406(class_2398.field_11213,
                        px + (this.field_22787.field_1687.field_9229.method_43058() - 0.5) * 4.0,
                        py + (this.field_22787.field_1687.field_9229.method_43058() - 0.5) * 4.0,
                        pz + (this.field_22787.field_1687.field_9229.method_43058() - 0.5) * 4.0,
                        0, 0, 0);
            }

            // Header above and item name below the scrolling strip
            context.method_27534(this.field_22793, class_2561.method_43470("\u2605 EXOTIC ITEM ACQUIRED \u2605").method_27692(class_124.field_1075), centerX, centerY - 42, 0xFFFFFF);
            context.method_27534(this.field_22793, winner.method_7964(), centerX, centerY + 34, 0xFFFFFF);
        }
        if (shaking) {
            context.method_51448().method_22909(); // Always pop the matrix back off so vanilla UI rendering doesn't warp!
        }

        // --- SCREEN FLASH ---
        if (flashAlpha > 0) {
            // White semi-transparent overlay over the whole screen
            int flashRgb = ((int) (flashAlpha * 255) << 24) | 0xFFFFFF;
            // Drawn after the matrix pop, so the flash covers the whole screen without shaking.
            context.method_25294(0, 0, this.field_22789, this.field_22790, flashRgb);
            // From 229, the alpha drops below 10 after about 25 frames.
            flashAlpha *= 0.88f; // Sharply fade the flash out
            }
        }

    @Override
    public boolean method_25422() {
        // True only once the strip has reached targetScroll; before that, this override reports
        // false.
        return this.scrollX >= this.targetScroll;
    }
}
