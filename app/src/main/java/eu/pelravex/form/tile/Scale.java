/*
 * Mutable pair of horizontal and vertical factors; minX and minY return whichever operand has the
 * larger component, keeping this on ties.
 */
package eu.pelravex.form.tile;

class Scale {

	private float x;
	private float y;

	public Scale(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public float getX() {
		return x;
	}

	public Scale minX(Scale s) {
		return x >= s.x ? this : s;
	}

	public void setX(float x) {
		this.x = x;
	}

	public float getY() {
		return y;
	}

	public Scale minY(Scale s) {
		return y >= s.y ? this : s;
	}

	public void setY(float y) {
		this.y = y;
	}
}
