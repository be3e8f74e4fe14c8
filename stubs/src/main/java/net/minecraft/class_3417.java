// Stand-in for Minecraft's SoundEvents (sound.SoundEvents), not the game's code.
package net.minecraft;

/**
 * The mapping files give these constants no names. The few whose meaning the mod's use makes
 * plain carry the game's id; every other one has its intermediary name as id
 * (minecraft:field_N), so each sound stays distinct and recognisable in the record. The two the
 * mod reads through comp_349() are registry entries, as the game's note block sounds are.
 */
public class class_3417 {
    public static final class_3414 field_14542 = of("field_14542");
    public static final class_3414 field_14550 = of("field_14550");
    public static final class_3414 field_14562 = of("field_14562");
    public static final class_6880<class_3414> field_14564 = class_6880.method_40223(of("field_14564"));
    public static final class_3414 field_14572 = of("field_14572");
    public static final class_3414 field_14588 = of("field_14588");
    public static final class_3414 field_14600 = of("field_14600");
    public static final class_3414 field_14627 = of("field_14627");
    public static final class_3414 field_14649 = of("field_14649");
    public static final class_3414 field_14670 = of("field_14670");
    public static final class_3414 field_14671 = of("field_14671");
    public static final class_3414 field_14688 = of("field_14688");
    public static final class_3414 field_14702 = of("field_14702");
    public static final class_3414 field_14703 = of("field_14703");
    public static final class_3414 field_14706 = of("field_14706");
    public static final class_3414 field_14709 = of("field_14709");
    public static final class_3414 field_14717 = of("field_14717");
    public static final class_6880<class_3414> field_14725 = class_6880.method_40223(of("field_14725"));
    public static final class_3414 field_14729 = of("field_14729");
    public static final class_3414 field_14737 = of("field_14737");
    public static final class_3414 field_14742 = of("field_14742");
    public static final class_3414 field_14773 = of("field_14773");
    public static final class_3414 field_14785 = of("field_14785");
    public static final class_3414 field_14792 = of("field_14792");
    public static final class_3414 field_14800 = of("field_14800");
    public static final class_3414 field_14802 = of("field_14802");
    public static final class_3414 field_14803 = of("field_14803");
    public static final class_3414 field_14833 = of("field_14833");
    public static final class_3414 field_14834 = of("field_14834");
    public static final class_3414 field_14858 = of("field_14858");
    public static final class_3414 field_14862 = of("field_14862");
    public static final class_3414 field_14865 = of("entity.lightning_bolt.thunder"); // ENTITY_LIGHTNING_BOLT_THUNDER (played in the weather category)
    public static final class_3414 field_14869 = of("field_14869");
    public static final class_3414 field_14873 = of("field_14873");
    public static final class_3414 field_14876 = of("field_14876");
    public static final class_3414 field_14879 = of("field_14879");
    public static final class_3414 field_14880 = of("field_14880");
    public static final class_3414 field_14891 = of("field_14891");
    public static final class_3414 field_14896 = of("field_14896");
    public static final class_3414 field_14905 = of("field_14905");
    public static final class_3414 field_14908 = of("field_14908");
    public static final class_3414 field_14931 = of("field_14931");
    public static final class_3414 field_14941 = of("field_14941");
    public static final class_3414 field_14956 = of("field_14956");
    public static final class_3414 field_14967 = of("field_14967");
    public static final class_3414 field_14970 = of("field_14970");
    public static final class_3414 field_14975 = of("entity.sheep.shear"); // ENTITY_SHEEP_SHEAR (shearing a cat)
    public static final class_3414 field_14978 = of("field_14978");
    public static final class_3414 field_14981 = of("field_14981");
    public static final class_3414 field_14993 = of("field_14993");
    public static final class_3414 field_15001 = of("field_15001");
    public static final class_3414 field_15013 = of("field_15013");
    public static final class_3414 field_15016 = of("field_15016");
    public static final class_3414 field_15024 = of("field_15024");
    public static final class_3414 field_15026 = of("field_15026");
    public static final class_3414 field_15029 = of("field_15029");
    public static final class_3414 field_15045 = of("field_15045");
    public static final class_3414 field_15075 = of("field_15075");
    public static final class_3414 field_15081 = of("field_15081");
    public static final class_3414 field_15082 = of("field_15082");
    public static final class_3414 field_15086 = of("field_15086");
    public static final class_3414 field_15095 = of("field_15095");
    public static final class_3414 field_15102 = of("field_15102");
    public static final class_3414 field_15103 = of("field_15103");
    public static final class_3414 field_15115 = of("field_15115");
    public static final class_3414 field_15119 = of("field_15119");
    public static final class_3414 field_15136 = of("field_15136");
    public static final class_3414 field_15150 = of("field_15150");
    public static final class_3414 field_15152 = of("entity.generic.explode"); // ENTITY_GENERIC_EXPLODE (with the explosion particles)
    public static final class_3414 field_15155 = of("field_15155");
    public static final class_3414 field_15163 = of("field_15163");
    public static final class_3414 field_15171 = of("field_15171");
    public static final class_3414 field_15177 = of("field_15177");
    public static final class_3414 field_15188 = of("field_15188");
    public static final class_3414 field_15191 = of("field_15191");
    public static final class_3414 field_15195 = of("field_15195");
    public static final class_3414 field_15197 = of("field_15197");
    public static final class_3414 field_15203 = of("field_15203");
    public static final class_3414 field_15231 = of("field_15231");
    public static final class_3414 field_15236 = of("field_15236");
    public static final class_3414 field_15240 = of("field_15240");
    public static final class_3414 field_17265 = of("field_17265");
    public static final class_3414 field_18058 = of("field_18058");
    public static final class_3414 field_19149 = of("field_19149");
    public static final class_3414 field_19167 = of("field_19167");
    public static final class_3414 field_19344 = of("field_19344");
    public static final class_3414 field_20608 = of("field_20608");
    public static final class_3414 field_21866 = of("field_21866");
    public static final class_3414 field_21867 = of("field_21867");
    public static final class_3414 field_21924 = of("field_21924");
    public static final class_3414 field_21949 = of("field_21949");
    public static final class_3414 field_23115 = of("field_23115");
    public static final class_3414 field_23116 = of("field_23116");
    public static final class_3414 field_24062 = of("field_24062");
    public static final class_3414 field_24063 = of("field_24063");
    public static final class_3414 field_24065 = of("field_24065");
    public static final class_3414 field_26940 = of("field_26940");
    public static final class_3414 field_26942 = of("field_26942");
    public static final class_3414 field_26980 = of("field_26980");
    public static final class_3414 field_28038 = of("field_28038");
    public static final class_3414 field_28081 = of("field_28081");
    public static final class_3414 field_35343 = of("field_35343");
    public static final class_3414 field_38060 = of("field_38060");
    public static final class_3414 field_38064 = of("field_38064");
    public static final class_3414 field_38065 = of("field_38065");
    public static final class_3414 field_38068 = of("field_38068");
    public static final class_3414 field_38075 = of("field_38075");
    public static final class_3414 field_38830 = of("field_38830");
    public static final class_3414 field_42557 = of("field_42557");
    public static final class_3414 field_43154 = of("field_43154");

    /**
     * The constants here come only from the event factory, while the game's SoundEvents also
     * registers each one in the sound event registry when the class loads.
     */
    private static class_3414 of(String name) { return class_3414.method_47908(new class_2960(name)); }
}
