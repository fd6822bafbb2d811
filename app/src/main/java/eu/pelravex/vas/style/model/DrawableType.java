/*
 * Lists the kinds of drawable, each paired with the string that stands for it; getType returns
 * that string.
 */
package eu.pelravex.vas.style.model;

public enum DrawableType {
	COLOR("color"), STATE_LIST("stateList"), LINEAR_GRADIENT("linearGradient"), RADIAL_GRADIENT("radialGradient"),
	SWEEP_GRADIENT("sweepGradient"), SHADER("shader"), LAYER("layer"), FILE("file");
	;

	private String type;

	private DrawableType(String type) {
		this.type = type;
	}

	public String getType() {
		return type;
	}
}
