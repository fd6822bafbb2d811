/*
 * Holds a fixed address: the town name through SimpleTown, plus street name, note and building,
 * each set once in the constructor. Equality is inherited from SimpleTown, so only class and town
 * name are compared.
 */
package eu.pelravex.vas.locations.address;

import eu.pelravex.vas.locations.town.SimpleTown;

public class AddressValue extends SimpleTown implements AddressLocation {
	private CharSequence name;
	private String note;
	private CharSequence building;

    public AddressValue(CharSequence town, CharSequence name, String note, CharSequence building) {
        super(town);
		this.name = name;
		this.note = note;
		this.building = building;
	}

	@Override
	public CharSequence getName() {
		return name;
	}

	@Override
	public String getNote() {
		return note;
	}

	@Override
	public CharSequence getBuilding() {
		return building;
	}

}
