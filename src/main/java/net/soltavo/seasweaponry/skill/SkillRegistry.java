/*
 * Static lookup from string ids to shared Skill instances; registerSkills fills it and get reads
 * it.
 */
package net.soltavo.seasweaponry.skill;

import java.util.HashMap;
import java.util.Map;

import net.soltavo.seasweaponry.skill.impl.AbyssalBiteSkill;
import net.soltavo.seasweaponry.skill.impl.CrimsonGlideSkill;
import net.soltavo.seasweaponry.skill.impl.FireBeamSkill;
import net.soltavo.seasweaponry.skill.impl.IgniteBurstSkill;
import net.soltavo.seasweaponry.skill.impl.InfernalArrowSkill;
import net.soltavo.seasweaponry.skill.impl.VoidSlamSkill;

public class SkillRegistry {
    private static final Map<String, Skill> SKILLS = new HashMap<>();

    /**
     * Must run before get is used; calling it again replaces each entry with a new instance.
     */
    public static void registerSkills() {
        SKILLS.put("fire_beam", new FireBeamSkill());
        SKILLS.put("abyssal_bite", new AbyssalBiteSkill());
        SKILLS.put("crimson_glide", new CrimsonGlideSkill());
        SKILLS.put("ignite_burst", new IgniteBurstSkill());
        SKILLS.put("infernal_arrow", new InfernalArrowSkill());
        SKILLS.put("void_slam", new VoidSlamSkill());
    }

    /**
     * Returns null for an id that is not registered, and for any id before registerSkills has run.
     */
    public static Skill get(String id) {
        return SKILLS.get(id);
    }
}
