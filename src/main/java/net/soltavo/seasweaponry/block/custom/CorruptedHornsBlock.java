/*
 * Defines a block with a FACING property that is chosen on placement and kept consistent when the
 * block is rotated or mirrored, plus two static text helpers for its name and tooltip. The
 * constructor defaults FACING to class_2350.field_11043, and method_9605 replaces it with the
 * opposite of ctx.method_8042(). getAnimatedName reads the clock on every call, so a stored result
 * keeps the colors of that moment.
 */
package net.soltavo.seasweaponry.block.custom;

import java.util.List;

import net.minecraft.class_1304;
import net.minecraft.class_1750;
import net.minecraft.class_2248;
import net.minecraft.class_2350;
import net.minecraft.class_2383;
import net.minecraft.class_2415;
import net.minecraft.class_2470;
import net.minecraft.class_2561;
import net.minecraft.class_2583;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2753;
import net.minecraft.class_4970;
import net.minecraft.class_5151;
import net.minecraft.class_5250;
import net.minecraft.class_5251;

import org.jetbrains.annotations.Nullable;

public class CorruptedHornsBlock extends class_2383 implements class_5151 {
    /**
     * The only property this block registers (see method_9515); every state read and write in the
     * class goes through it.
     */
    public static final class_2753 FACING = class_2741.field_12481;

    public CorruptedHornsBlock(class_4970.class_2251 settings) {
        super(settings);
        method_9590(field_10647.method_11664().method_11657(FACING, class_2350.field_11043));
    }

    @Override
    public class_1304 method_7685() {
        return class_1304.field_6169;
    }

    @Nullable
    @Override
    public class_2680 method_9605(class_1750 ctx) {
        // Flips the direction given by the placement context, so a context direction of north
        // yields a south-facing block.
        return method_9564().method_11657(FACING, ctx.method_8042().method_10153());
    }

    public static class_2561 getAnimatedName() {
        String rawName = "Cᴏʀʀᴜᴘᴛᴇᴅ Hᴏʀɴs";
        class_5250 animatedText = class_2561.method_43473();
        long time = System.currentTimeMillis();

        for (int i = 0; i < rawName.length(); i++) {
            // Each letter's phase is shifted by 0.4 rad and time advances 1 rad per 200 ms, so the
            // color wave runs along the name, repeating about every 1.26 s.
            double wave = Math.sin(time / 200.0 + i * 0.4);
            int r, g, b;
            // Blends from the base (216,26,126) toward (0,251,255) for positive waves and toward
            // (5,19,23) for negative ones; e.g. wave 0.5 gives (108,138,190).
            if (wave >= 0) {
                float factor = (float) wave;
                r = (int) (0 * factor + 216 * (1 - factor));
                g = (int) (251 * factor + 26 * (1 - factor));
                b = (int) (255 * factor + 126 * (1 - factor));
            } else {
                float factor = (float) -wave;
                r = (int) (5 * factor + 216 * (1 - factor));
                g = (int) (19 * factor + 26 * (1 - factor));
                b = (int) (23 * factor + 126 * (1 - factor));
            }
            // Each channel stays in 0..255 because the factor is in 0..1, so the shifts pack
            // without overlap; (108,138,190) becomes 0x6C8ABE.
            int rgbColor = (r << 16) | (g << 8) | b;
            class_5250 letter = class_2561.method_43470(String.valueOf(rawName.charAt(i)))
                    .method_10862(class_2583.field_24360.method_27703(class_5251.method_27717(rgbColor)));
            animatedText.method_10852(letter);
        }

        return animatedText;
    }

    public static void addLore(List<class_2561> tooltip) {
        tooltip.add(class_2561.method_43470("Forged in the depths of the abyss.")
                .method_10862(class_2583.field_24360.method_27703(class_5251.method_27717(0x7F7F7F)).method_10978(true)));
        tooltip.add(class_2561.method_43470("Power hums within the dark curves.")
                .method_10862(class_2583.field_24360.method_27703(class_5251.method_27717(0x4A4A4A)).method_10978(true)));
        // An empty component separating the two flavor lines, which alone also set
        // method_10978(true), from the two ability lines.
        tooltip.add(class_2561.method_43473());
        tooltip.add(class_2561.method_43470("Hold [Shift] to vanish into a speedy shadow state. (10s Cooldown upon exiting)")
                .method_10862(class_2583.field_24360.method_27703(class_5251.method_27717(0x3A145C))));
        tooltip.add(class_2561.method_43470("Press [X] while equipped to Abyssal Dash forward. (5s Cooldown)")
                .method_10862(class_2583.field_24360.method_27703(class_5251.method_27717(0xA330FF))));
    }

    @Override
    public class_2680 method_9598(class_2680 state, class_2470 rotation) {
        return state.method_11657(FACING, rotation.method_10503(state.method_11654(FACING)));
    }

    @Override
    public class_2680 method_9569(class_2680 state, class_2415 mirror) {
        // Turns the mirror into a rotation for the current facing via method_10345 and applies it
        // with method_26186.
        return state.method_26186(mirror.method_10345(state.method_11654(FACING)));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        // Registering FACING here is what lets the constructor and method_9605 set it on this
        // block's states.
        builder.method_11667(FACING);
    }
}
