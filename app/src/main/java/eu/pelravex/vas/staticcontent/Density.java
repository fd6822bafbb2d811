/*
 * Maps the device's screen density class to one of four codes and picks a per-density value. The
 * class is read once from a string resource when the enum loads. fromDisplayMetrics matches it
 * against the codes, with HIGH passed as the fallback, and getValueForDensity lets the matched
 * constant choose among four supplied values.
 */
package eu.pelravex.vas.staticcontent;

import eu.pelravex.vas.AppResourceIds;
import eu.pelravex.vas.system.VasContext;
import eu.pelravex.vas.utils.EnumValueLookup;

enum Density implements EnumValueLookup.ValueProvider<String> {

  LOW("LD") {
    @Override
    protected int chooseValue(int lowDensityValue, int mediumDensityValue, int highDensity,
        int xHighDensity) {
      return lowDensityValue;
    }
  },
  MEDIUM("MD") {
    @Override
    protected int chooseValue(int lowDensityValue, int mediumDensityValue, int highDensity,
        int xHighDensity) {
      return mediumDensityValue;
    }
  },
  HIGH("HD") {
    @Override
    protected int chooseValue(int lowDensityValue, int mediumDensityValue, int highDensity,
        int xHighDensity) {
      return highDensity;
    }
  },
  X_HIGH("XD") {
    @Override
    protected int chooseValue(int lowDensityValue, int mediumDensityValue, int highDensity,
        int xHighDensity) {
      return xHighDensity;
    }
  };

  /**
   * Read once at class initialisation, so VasContext must be ready before Density is first used.
   */
  private static final String DEVICE_DENSITY = VasContext.getInstance().getResources()
      .getString(AppResourceIds.StringIds.sc_density);

  private String code;

  Density(String code) {
    this.code = code;
  }

  static Density fromDisplayMetrics() {
    return EnumValueLookup.searchEnumByValue(DEVICE_DENSITY, values(), HIGH);
  }

  /**
   * Example: with the resource set to "MD", getValueForDensity(10, 20, 30, 40) returns 20.
   */
  static int getValueForDensity(int lowDensityValue, int mediumDensityValue, int highDensity,
      int xHighDensity) {
    return fromDisplayMetrics().chooseValue(lowDensityValue, mediumDensityValue, highDensity,
        xHighDensity);
  }

  protected abstract int chooseValue(int lowDensityValue, int mediumDensityValue, int highDensity,
      int xHighDensity);

  public String getCode() {
    return code;
  }

  @Override
  public String getValue() {
    return code;
  }
}
