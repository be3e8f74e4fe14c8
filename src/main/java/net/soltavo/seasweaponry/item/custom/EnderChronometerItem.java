/*
 * Adds an item whose right-click flips one of two boolean flags stored in the stack's tag. While
 * the stack is selected, the server reads those flags each time the inventory callback runs and
 * shifts the world time by 24 in the chosen direction. The new value is then written to every
 * world the server holds. The same two flags drive a status line in the tooltip and the color set
 * used to animate the item's styled name. Only the use handler writes the flags; the other methods
 * only read them.
 */
package net.soltavo.seasweaponry.item.custom;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2398;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_5250;
import net.minecraft.class_5251;

import org.jetbrains.annotations.Nullable;

public class EnderChronometerItem extends class_1792 {
    public EnderChronometerItem(class_1792.class_1793 settings) {
        super(settings);
    }

    /**
     * Sneaking toggles BackwardActive and a plain use toggles ForwardActive. Turning one flag on
     * forces the other off, so after any use at most one is true. Turning a flag off leaves the
     * other flag unchanged.
     */
    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);
        if (!world.method_8608()) {
            // method_7948 is used here, while the tick path reads with method_7969 and checks for
            // null. The tick and tooltip code therefore treat a stack with no tag as having both
            // flags off.
            class_2487 nbt = stack.method_7948();
            boolean isForwardActive = nbt.method_10577("ForwardActive");
            boolean isBackwardActive = nbt.method_10577("BackwardActive");

            if (user.method_5715()) {
                if (isBackwardActive) {
                    nbt.method_10556("BackwardActive", false);
                    // The message goes out with the boolean set to true, and a sound plays at the
                    // user. Each of the four branches pairs a message with a sound, and the pitch
                    // tells the branches apart.
                    user.method_7353(class_2561.method_43470("\u00a77[\u00a7eC\u029c\u0280\u1d0f\u0274\u1d0f\u1d0d\u1d07\u1d1b\u1d07\u0280\u00a77] \u00a7cT\u026a\u1d0d\u1d07 s\u1d1b\u1d00\u0299\u026a\u029f\u026a\u1d22\u1d00\u1d1b\u026a\u1d0f\u0274 \u026a\u0274\u026a\u1d1b\u026a\u1d00\u029f\u026a\u1d22\u1d07\u1d05."), true);
                    world.method_43128(null, user.method_23317(), user.method_23318(), user.method_23321(), class_3417.field_19344, class_3419.field_15248, 1.0f, 1.0f);
                } else {
                    nbt.method_10556("BackwardActive", true);
                    nbt.method_10556("ForwardActive", false);
                    user.method_7353(class_2561.method_43470("\u00a77[\u00a7eC\u029c\u0280\u1d0f\u0274\u1d0f\u1d0d\u1d07\u1d1b\u1d07\u0280\u00a77] \u00a7aT\u029c\u1d07 s\u1d00\u0274\u1d05s \u1d0f\u0493 \u1d1b\u026a\u1d0d\u1d07 \u0493\u029f\u1d0f\u1d21 \u0299\u1d00\u1d04\u1d0b\u1d21\u1d00\u0280\u1d05s..."), true);
                    world.method_43128(null, user.method_23317(), user.method_23318(), user.method_23321(), class_3417.field_14703, class_3419.field_15248, 1.0f, 0.7f);
                }
            } else {
                if (isForwardActive) {
                    nbt.method_10556("ForwardActive", false);
                    user.method_7353(class_2561.method_43470("\u00a77[\u00a7eC\u029c\u0280\u1d0f\u0274\u1d0f\u1d0d\u1d07\u1d1b\u1d07\u0280\u00a77] \u00a7cT\u026a\u1d0d\u1d07 s\u1d1b\u1d00\u0299\u026a\u029f\u026a\u1d22\u1d00\u1d1b\u026a\u1d0f\u0274 \u026a\u0274\u026a\u1d1b\u026a\u1d00\u029f\u026a\u1d22\u1d07\u1d05."), true);
                    world.method_43128(null, user.method_23317(), user.method_23318(), user.method_23321(), class_3417.field_19344, class_3419.field_15248, 1.0f, 1.0f);
                } else {
                    nbt.method_10556("ForwardActive", true);
                    nbt.method_10556("BackwardActive", false);
                    user.method_7353(class_2561.method_43470("\u00a77[\u00a7eC\u029c\u0280\u1d0f\u0274\u1d0f\u1d0d\u1d07\u1d1b\u1d07\u0280\u00a77] \u00a7aT\u029c\u1d07 s\u1d1c\u0280\u0262es \u0493\u1d0f\u0280\u1d21\u1d00\u0280\u1d05!"), true);
                    world.method_43128(null, user.method_23317(), user.method_23318(), user.method_23321(), class_3417.field_14703, class_3419.field_15248, 1.0f, 1.3f);
                }
            }
        }
        // The same stack is returned on both sides. The flags are changed only inside the
        // server-side block.
        return class_1271.method_22427(stack);
    }


    /**
     * Time moves only on the server and only while the stack is the selected one. This holds for
     * whichever entity carries it, since entity is never checked to be a player.
     */
    @Override
    public void method_7888(class_1799 stack, class_1937 world, class_1297 entity, int slot, boolean selected) {
        if (!world.method_8608() && selected && world instanceof class_3218 serverWorld) {
            // A stack never used has no tag and returns here. The super call below is skipped in
            // that case.
            class_2487 nbt = stack.method_7969();
            if (nbt == null) return;

            boolean isForwardActive = nbt.method_10577("ForwardActive");
            boolean isBackwardActive = nbt.method_10577("BackwardActive");

            if (isForwardActive || isBackwardActive) {
                long currentTime = serverWorld.method_8532();
                long newTime;

                // Backward wins if both flags are somehow set, because it is checked first.
                if (isBackwardActive) {
                    // The value drops by 24 per call but never below 0. From 1000 it reaches 976;
                    // from 10 it clamps to 0.
                    newTime = Math.max(0, currentTime - 24);

                    serverWorld.method_14199(class_2398.field_23190,
                            entity.method_23317(), entity.method_23318() + 1, entity.method_23321(),
                            3, 0.3, 0.5, 0.3, 0.02);
                } else {
                    // Forward adds 24 per call with no upper bound. 1000 becomes 1024.
                    newTime = currentTime + 24;

                    serverWorld.method_14199(class_2398.field_11214,
                            entity.method_23317(), entity.method_23318() + 1, entity.method_23321(),
                            3, 0.3, 0.5, 0.3, 0.02);
                }

                // The sound cadence is keyed on method_8510, not on the method_8532 value being
                // rewritten. The sound therefore plays on every tenth value of that counter
                // however far the time jumps.
                if (serverWorld.method_8510() % 10 == 0) {
                    float pitch = isBackwardActive ? 0.6f : 1.4f;
                    serverWorld.method_43128(
                            null,
                            entity.method_23317(), entity.method_23318(), entity.method_23321(),
                            class_3417.field_14725.comp_349(),
                            class_3419.field_15248,
                            0.3f,
                            pitch
                    );
                }

                if (serverWorld.method_8503() != null) {
                    // Every world gets the value computed from the holder's world. Any separate
                    // time another dimension had is overwritten with that one number.
                    for (class_3218 worldDimension : serverWorld.method_8503().method_3738()) {
                        worldDimension.method_29199(newTime);
                    }
                }
            }
        }
        // The super call runs whenever the tag check above does not return early, including on the
        // client and when the stack is not selected.
        super.method_7888(stack, world, entity, slot, selected);

    }



    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 context) {
        tooltip.add(class_2561.method_43470("R\u026a\u0262\u029c\u1d1b-C\u029f\u026a\u1d04\u1d0b: C\u029c\u0280\u1d0f\u0274\u1d0f-S\u1d1c\u0280\u0262\u1d07").method_27692(class_124.field_1065));
        tooltip.add(class_2561.method_43470(" Speeds up the flow of time smoothly across all dimensions. Click again to stop.").method_27692(class_124.field_1080));
        tooltip.add(class_2561.method_43470("S\u029c\u026a\u0493\u1d1b + R\u026a\u0262\u029c\u1d1b-C\u029f\u026a\u1d04\u1d0b: C\u029c\u0280\u1d0f\u0274\u1d0f-R\u1d07\u1d21\u026a\u0274\u1d05").method_27692(class_124.field_1076));
        tooltip.add(class_2561.method_43470(" Reverses the sands of time backwards continuously. Click again to freeze time.").method_27692(class_124.field_1080));

        // The status line appears only when the stack has a tag. Forward is checked first, and a
        // third line appears when neither flag is set.
        if (stack.method_7985()) {
            class_2487 nbt = stack.method_7969();
            if (nbt.method_10577("ForwardActive")) {
                tooltip.add(class_2561.method_43470("S\u1d1b\u1d00\u1d1b\u1d1cs: C\u029c\u0280\u1d0f\u0274\u1d0f-S\u1d1c\u0280\u0262\u1d07 A\u1d04\u1d1b\u026a\u1d20\u1d07").method_27692(class_124.field_1079));
            } else if (nbt.method_10577("BackwardActive")) {
                tooltip.add(class_2561.method_43470("S\u1d1b\u1d00\u1d1b\u1d1cs: C\u029c\u0280\u1d0f\u0274\u1d0f-R\u1d07\u1d21\u026a\u0274\u1d05 A\u1d04\u1d1b\u026a\u1d20\u1d07").method_27692(class_124.field_1064));
            } else {
                tooltip.add(class_2561.method_43470("S\u1d1b\u1d00\u1d1b\u1d1cs: S\u1d1b\u1d00\u0299\u026a\u029f\u026a\u1d22\u1d07\u1d05").method_27692(class_124.field_1060));
            }
        }

        super.method_7851(stack, world, tooltip, context);
    }

    @Override
    public class_2561 method_7864(class_1799 stack) {
        String base = "E\u0274\u1d05\u1d07\u0280 C\u029c\u0280\u1d0f\u0274\u1d0f\u1d0d\u1d07\u1d1b\u1d07\u0280";
        class_5250 styled = class_2561.method_43473();
        // Dividing milliseconds by 50 moves the animation one step every 50 ms. With 30 colors,
        // the pattern repeats every 1.5 seconds.
        long time = System.currentTimeMillis() / 50;

        // Default wave colors
        int[] waveColors = {
                4855115, 6036838, 7218305, 8399772, 9647032, 10961868, 12211934, 13462511, 14450935,
                15374330, 16034294, 16366830, 16568035, 16702936, 16771788, 16774328, 16775838, 16775552, 16774241,
                16772163, 16769060, 16764928, 15121152, 13411840, 11768064, 10058752, 8414976, 6705664, 5061888,
                3352832
        };

        // Dynamic wave colors on use
        if (stack.method_7985()) {
            class_2487 nbt = stack.method_7969();
            if (nbt.method_10577("ForwardActive")) {
                // Gradient ForwardActive ∷ (gold->red->dark red and back)
                waveColors = new int[]{
                        16766720, 16760832, 16754688, 16748544, 16742400, 16736256, 16729344, 16723968,
                        16717056, 16711680, 15073280, 13369344, 11730944, 10027008, 8388608, 10027008, 11730944,
                        13369344, 15073280, 16711680, 16717056, 16723968, 16729344, 16736256, 16742400, 16748544,
                        16754688, 16760832, 16766720, 16770048
                };
            } else if (nbt.method_10577("BackwardActive")) {
                // Gradient BackwardActive ∷ purple shades fading to dark
                waveColors = new int[]{
                        4915330, 5898397, 6947001, 7930068, 8978672, 9699583, 10560767, 11422207,
                        12348927, 13210367, 14071551, 14998527, 15859711, 14998527, 14071551, 13210367, 12348927,
                        11422207, 10560767, 9699583, 8978672, 7930068, 6947001, 5898397, 4915330, 3997802, 3145811,
                        2228283, 1376292, 524301
                };
            }
        }

        // Create wave animation
        for (int i = 0; i < base.length(); i++) {
            // Each character is offset by two entries from the one before. At time 1000, character
            // 3 uses index (1000 + 6) % 30 = 16, and character 4 uses index 18.
            int index = (int) ((time + i * 2) % waveColors.length);
            // Java's % returns a negative remainder for a negative left operand. This line folds
            // any such result back into the table's range.
            if (index < 0) index += waveColors.length;

            // Effectively final copies for the lambda
            int[] colors = waveColors;
            int colorIndex = index;
            // Each character is appended as its own bold text piece with a single color. The
            // variable copies on the lines above exist so the style lambda can read them.
            styled.method_10852(class_2561.method_43470(String.valueOf(base.charAt(i)))
                    .method_27694(style -> style
                            .method_27703(class_5251.method_27717(colors[colorIndex]))
                            .method_10982(true)));
        }

        return styled;
    }
}
