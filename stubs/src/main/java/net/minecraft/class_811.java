// Stand-in for Minecraft's ModelTransformationMode (client.render.model.json.ModelTransformationMode), not the game's code.
package net.minecraft;

/** How an item model is placed when drawn: where the item is shown. */
public enum class_811 {
    field_4315("none"),
    field_4323("third_person_left_hand"),
    field_4320("third_person_right_hand"),
    field_4321("first_person_left_hand"),
    field_4322("first_person_right_hand"),
    field_4316("head"),
    field_4317("gui"), // the mod's ItemRendererMixin keeps the flat model here
    field_4318("ground"),
    field_4319("fixed");

    private final String readable;

    class_811(String readable) { this.readable = readable; }

    public boolean isFirstPerson() {
        return this == field_4321 || this == field_4322;
    }

    @Override
    public String toString() { return readable; }
}
