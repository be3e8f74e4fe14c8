/*
 * Draws a two-page skill selection panel and turns mouse clicks on it into local equip choices or
 * unlock requests sent to the server. The draw method and the click handler each compute the same
 * layout from the screen size, bgSize and activePageMenuIndex, so any position changed in one must
 * be changed in the other. Unlock flags and the equipped skill live in public static fields that
 * this screen reads, and of these it writes only currentEquippedSkill. The click handler reuses
 * the bgSize set by the most recent draw.
 */
package net.soltavo.seasweaponry.client;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.minecraft.class_2540;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_437;
import net.soltavo.seasweaponry.SeasWeaponry;

public class SkillScreen extends class_437 {

    /**
     * Texture identifiers in the seas-weaponry namespace; each is drawn with its region equal to
     * its full size, so the whole image fills the target square.
     */
    private static final class_2960 CUSTOM_BG = new class_2960("seas-weaponry", "textures/gui/skills_bg.png");
    private static final class_2960 FIRE_BEAM_ICON = new class_2960("seas-weaponry", "textures/gui/skills/fire_beam.png");
    private static final class_2960 ABYSSAL_BITE_ICON = new class_2960("seas-weaponry", "textures/gui/skills/abyssal_bite.png");
    private static final class_2960 CRIMSON_GLIDE_ICON = new class_2960("seas-weaponry", "textures/gui/skills/crimson_glide.png");
    private static final class_2960 IGNITE_BURST_ICON = new class_2960("seas-weaponry", "textures/gui/skills/ignite_burst.png");
    private static final class_2960 INFERNAL_ARROW_ICON = new class_2960("seas-weaponry", "textures/gui/skills/infernal_arrow.png");
    private static final class_2960 VOID_SLAM_ICON = new class_2960("seas-weaponry", "textures/gui/skills/void_slam.png");

    /**
     * Id of the equipped skill, or "none"; being static, it outlives this screen instance and is
     * shared with any other code that reads it.
     */
    public static String currentEquippedSkill = "none";
    /**
     * One unlock flag per skill, read on every draw and click; only fireBeamUnlocked starts true.
     */
    public static boolean fireBeamUnlocked = true;
    public static boolean abyssalBiteUnlocked = false;
    public static boolean crimsonGlideUnlocked = false;
    public static boolean igniteBurstUnlocked = false;
    public static boolean infernalArrowUnlocked = false;
    public static boolean voidSlamUnlocked = false;

    /**
     * 0 shows the six-skill grid and 1 the ultimate page; a click on the arrow flips between them.
     */
    private int activePageMenuIndex = 0;
    /**
     * Panel side length in pixels, rewritten on each draw and read again by the click handler.
     */
    private int bgSize = 360;

    public SkillScreen() {
        super(class_2561.method_43470("SEAS WEAPONRY ARCHETYPES"));
    }

    /**
     * Adds no widgets: every control is painted in the draw method and hit-tested by hand in the
     * click handler.
     */
    @Override
    protected void method_25426() {
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        this.method_25420(context, mouseX, mouseY, delta);
        super.method_25394(context, mouseX, mouseY, delta);

        // The grid page uses a 360-pixel square and the ultimate page a 300-pixel one; on a 480 by
        // 360 screen on page 0, x = 60 and y = 0.
        bgSize = (activePageMenuIndex == 0) ? 360 : 300;
        int x = (this.field_22789 - bgSize) / 2;
        int y = (this.field_22790 - bgSize) / 2;

        context.method_25290(CUSTOM_BG, x, y, 0, 0, bgSize, bgSize, bgSize, bgSize);

        // Translucent black wash over the texture, then two one-pixel rings: a lighter gold one
        // just outside the panel edge and a darker one outside that.
        context.method_25294(x, y, x + bgSize, y + bgSize, 0x55000000);

        context.method_25294(x - 1, y - 1, x + bgSize + 1, y, 0xFFE5A93B);
        context.method_25294(x - 1, y + bgSize, x + bgSize + 1, y + bgSize + 1, 0xFFE5A93B);
        context.method_25294(x - 1, y, x, y + bgSize, 0xFFE5A93B);
        context.method_25294(x + bgSize, y, x + bgSize + 1, y + bgSize, 0xFFE5A93B);
        context.method_25294(x - 2, y - 2, x + bgSize + 2, y - 1, 0xFFB27B1E);
        context.method_25294(x - 2, y + bgSize + 1, x + bgSize + 2, y + bgSize + 2, 0xFFB27B1E);
        context.method_25294(x - 2, y - 1, x - 1, y + bgSize + 1, 0xFFB27B1E);
        context.method_25294(x + bgSize + 1, y - 1, x + bgSize + 2, y + bgSize + 1, 0xFFB27B1E);

        class_2561 headerTitle = (activePageMenuIndex == 0) ?
                class_2561.method_43470("§6❖ ARCHETYPE POWERS ❖") :
                class_2561.method_43470("§d❖ ULTIMATE ABILITIES ❖");
        class_2561 shadowTitle = (activePageMenuIndex == 0) ?
                class_2561.method_43470("§4❖ ARCHETYPE POWERS ❖") :
                class_2561.method_43470("§5❖ ULTIMATE ABILITIES ❖");

        // The darker copy is offset one pixel right and down and drawn first, so the header text
        // lands on top of it as a shadow.
        context.method_27534(this.field_22793, shadowTitle, (this.field_22789 / 2) + 1, y + 25, 0x000000);
        context.method_27534(this.field_22793, headerTitle, this.field_22789 / 2, y + 24, 0xFFFFFF);

        // Skips the XP line when the client or its player is null.
        if (this.field_22787 != null && this.field_22787.field_1724 != null) {
            String xpText = "XP Lᴇᴠᴇʟ: " + this.field_22787.field_1724.field_7520;
            context.method_27535(this.field_22793, class_2561.method_43470("§a" + xpText), x + 35, y + bgSize - 30, 0x55FF55);
        }

        // The arrow box is 16 by 14 pixels near the top-right corner; with x = 60, y = 0 and
        // bgSize 360 it spans x 390 to 406 and y 20 to 34, the same box the click handler tests.
        int arrowX = x + bgSize - 30;
        int arrowY = y + 20;
        boolean arrowHovered = mouseX >= arrowX && mouseX <= arrowX + 16 && mouseY >= arrowY && mouseY <= arrowY + 14;
        String arrowSymbol = (activePageMenuIndex == 0) ? "➔" : "←";
        context.method_27535(this.field_22793, class_2561.method_43470((arrowHovered ? "§b" : "§7") + arrowSymbol), arrowX + 2, arrowY + 1, 0xFFFFFF);

        // Two columns 150 pixels apart and three rows 75 apart give the six slots, with row tops
        // at y + 70, y + 145 and y + 220.
        int iconSize = 32;
        int leftColX = x + 30;
        int rightColX = x + 180;
        int rowSpacing = 75;

        if (activePageMenuIndex == 0) {
            int row1Y = y + 70;
            int row2Y = row1Y + rowSpacing;
            int row3Y = row2Y + rowSpacing;

            // Fire Beam (unlocked by default)
            renderSkillGridItem(context, FIRE_BEAM_ICON, leftColX, row1Y, iconSize, mouseX, mouseY, "fire_beam", fireBeamUnlocked, "Fɪʀᴇ Bᴇᴀᴍ", "§c5 XP Lᴠʟ");

            // Abyssal Bite
            renderSkillGridItem(context, ABYSSAL_BITE_ICON, rightColX, row1Y, iconSize, mouseX, mouseY, "abyssal_bite", abyssalBiteUnlocked, "Aʙʏssᴀʟ Bɪᴛᴇ", "§c5 XP Lᴠʟ");

            // Crimson Glide
            renderSkillGridItem(context, CRIMSON_GLIDE_ICON, leftColX, row2Y, iconSize, mouseX, mouseY, "crimson_glide", crimsonGlideUnlocked, "Cʀɪᴍsᴏɴ Gʟɪᴅᴇ", "§c10 XP Lᴠʟ");

            // Ignite Burst
            renderSkillGridItem(context, IGNITE_BURST_ICON, rightColX, row2Y, iconSize, mouseX, mouseY, "ignite_burst", igniteBurstUnlocked, "Iɢɴɪᴛᴇ Bᴜʀsᴛ", "§c12 XP Lᴠʟ");

            // Infernal Arrow
            renderSkillGridItem(context, INFERNAL_ARROW_ICON, leftColX, row3Y, iconSize, mouseX, mouseY, "infernal_arrow", infernalArrowUnlocked, "Iɴғᴇʀɴᴀʟ Aʀʀᴏᴡ", "§c15 XP Lᴠʟ");

            // Void Slam
            renderSkillGridItem(context, VOID_SLAM_ICON, rightColX, row3Y, iconSize, mouseX, mouseY, "void_slam", voidSlamUnlocked, "Void Slam", "§c20 XP Lᴠʟ");
        } else {
            // Page 1 has no slots, only this centred line of text.
            context.method_27534(this.field_22793, class_2561.method_43470("§7Mᴏʀᴇ Uʟᴛɪᴍᴀᴛᴇ Sᴋɪʟʟs Cᴏᴍɪɴɢ Sᴏᴏɴ!"), this.field_22789 / 2, y + 80, 0x666666);
        }
    }

    /**
     * Draws one slot: a border, the icon on a dark backing, an optional lock tint and two text
     * lines to its right at sX + 36. The hover test includes both edges, so the hit area is size +
     * 1 pixels wide, matching the bounds in the click handler.
     */
    private void renderSkillGridItem(class_332 context, class_2960 icon, int sX, int sY, int size, int mouseX, int mouseY, String skillId, boolean unlocked, String name, String statusText) {
        boolean hovered = mouseX >= sX && mouseX <= sX + size && mouseY >= sY && mouseY <= sY + size;
        // A skill counts as equipped when its id equals the shared static string.
        boolean active = currentEquippedSkill.equals(skillId);

        // Selection border for the equipped skill, faint highlight on hover
        if (active) {
            // The gold equipped border takes precedence over the hover glow; the backing fill
            // drawn next covers all but its outer pixel, leaving a one-pixel ring.
            context.method_25294(sX - 2, sY - 2, sX + size + 2, sY + size + 2, 0xFFE5A93B);
        }
        else if (hovered) {
            context.method_25294(sX - 2, sY - 2, sX + size + 2, sY + size + 2, 0x2AFFFFFF);
        }

        // Base Icon
        context.method_25294(sX - 1, sY - 1, sX + size + 1, sY + size + 1, 0xFF101016);
        context.method_25290(icon, sX, sY, 0, 0, size, size, size, size);

        // Lock overlay
        if (!unlocked) {
            // Drawn after the icon so the red tint and the cross cover it.
            context.method_25294(sX, sY, sX + size, sY + size, 0x992B0A0A);
            context.method_27534(this.field_22793, class_2561.method_43470("§c✕"), sX + (size / 2), sY + (size / 2) - 4, 0xFFFFFF);
        }

        context.method_27535(this.field_22793, class_2561.method_43470("§f" + name), sX + 36, sY + 4, 0xFFFFFF);
        // Unlocked slots show an equip hint instead of the level requirement.
        String finalStatus = unlocked ? "§7Click Equip" : statusText;
        context.method_27535(this.field_22793, class_2561.method_43470(finalStatus), sX + 36, sY + 16, 0xFFFFFF);

        if (!unlocked && hovered) {
            // Strips the red colour code from statusText, so "§c10 XP Lᴠʟ" becomes "Requires 10 XP
            // Lᴠʟ" under a single leading code.
            context.method_27535(this.field_22793, class_2561.method_43470("§cRequires " + statusText.replace("§c", "")), sX + 36, sY + 28, 0xFF5555);
        }
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        // Recomputes the panel origin from the bgSize left by the last draw, so these bounds line
        // up with what was painted.
        int x = (this.field_22789 - bgSize) / 2;
        int y = (this.field_22790 - bgSize) / 2;
        int iconSize = 32;

        int arrowX = x + bgSize - 30;
        int arrowY = y + 20;
        // An arrow click flips the page and consumes the event before any slot is tested.
        if (mouseX >= arrowX && mouseX <= arrowX + 16 && mouseY >= arrowY && mouseY <= arrowY + 14) {
            activePageMenuIndex = (activePageMenuIndex == 0) ? 1 : 0;
            return true;
        }

        int leftColX = x + 30;
        int rightColX = x + 180;

        if (activePageMenuIndex == 0) {
            int rowSpacing = 75;
            int row1Y = y + 70;
            int row2Y = row1Y + rowSpacing;
            int row3Y = row2Y + rowSpacing;

            if (mouseX >= leftColX && mouseX <= leftColX + iconSize && mouseY >= row1Y && mouseY <= row1Y + iconSize) {
                // The Fire Beam slot has no packet branch: a click while it is equipped sets
                // "none", and otherwise equips it.
                currentEquippedSkill = currentEquippedSkill.equals("fire_beam") ? "none" : "fire_beam";
                return true;
            }
            if (mouseX >= rightColX && mouseX <= rightColX + iconSize && mouseY >= row1Y && mouseY <= row1Y + iconSize) {
                // A locked slot sends its skill id as a string in an UNLOCK_SKILL_PACKET and
                // leaves the local flags untouched; an unlocked one toggles the equip choice the
                // same way Fire Beam does.
                if (!abyssalBiteUnlocked) {
                    class_2540 buf = PacketByteBufs.create();
                    buf.method_10814("abyssal_bite");
                    ClientPlayNetworking.send(SeasWeaponry.UNLOCK_SKILL_PACKET, buf);
                } else {
                    currentEquippedSkill = currentEquippedSkill.equals("abyssal_bite") ? "none" : "abyssal_bite";
                }
                // Returning true marks the click as handled, so no later slot test or superclass
                // handler sees it.
                return true;
            }
            if (mouseX >= leftColX && mouseX <= leftColX + iconSize && mouseY >= row2Y && mouseY <= row2Y + iconSize) {
                if (!crimsonGlideUnlocked) {
                    class_2540 buf = PacketByteBufs.create();
                    buf.method_10814("crimson_glide");
                    ClientPlayNetworking.send(SeasWeaponry.UNLOCK_SKILL_PACKET, buf);
                } else {
                    currentEquippedSkill = currentEquippedSkill.equals("crimson_glide") ? "none" : "crimson_glide";
                }
                return true;
            }
            if (mouseX >= rightColX && mouseX <= rightColX + iconSize && mouseY >= row2Y && mouseY <= row2Y + iconSize) {
                if (!igniteBurstUnlocked) {
                    class_2540 buf = PacketByteBufs.create();
                    buf.method_10814("ignite_burst");
                    ClientPlayNetworking.send(SeasWeaponry.UNLOCK_SKILL_PACKET, buf);
                } else {
                    currentEquippedSkill = currentEquippedSkill.equals("ignite_burst") ? "none" : "ignite_burst";
                }
                return true;
            }
            if (mouseX >= leftColX && mouseX <= leftColX + iconSize && mouseY >= row3Y && mouseY <= row3Y + iconSize) {
                if (!infernalArrowUnlocked) {
                    class_2540 buf = PacketByteBufs.create();
                    buf.method_10814("infernal_arrow");
                    ClientPlayNetworking.send(SeasWeaponry.UNLOCK_SKILL_PACKET, buf);
                } else {
                    currentEquippedSkill = currentEquippedSkill.equals("infernal_arrow") ? "none" : "infernal_arrow";
                }
                return true;
            }
            if (mouseX >= rightColX && mouseX <= rightColX + iconSize && mouseY >= row3Y && mouseY <= row3Y + iconSize) {
                if (!voidSlamUnlocked) {
                    class_2540 buf = PacketByteBufs.create();
                    buf.method_10814("void_slam");
                    ClientPlayNetworking.send(SeasWeaponry.UNLOCK_SKILL_PACKET, buf);
                } else {
                    currentEquippedSkill = currentEquippedSkill.equals("void_slam") ? "none" : "void_slam";
                }
                return true;
            }
        }
        // Clicks outside every box, and every non-arrow click on page 1, fall through to the
        // superclass handling.
        return super.method_25402(mouseX, mouseY, button);
    }

    /**
     * Returning false keeps the game from pausing while this screen is open.
     */
    @Override
    public boolean method_25421() {
        return false;
    }
}
