/*
 * Maps a string to the enum constant with exactly that name; Enum.valueOf throws
 * IllegalArgumentException for an unknown name, such as "repeat" for TileMode.
 */
package eu.pelravex.android.style;

import eu.pelravex.config.KeyLookup;

public class EnumValueResolver<T extends Enum<T>> implements KeyLookup<T> {
  private Class<T> enumType;

  public EnumValueResolver(Class<T> enumType) {
    this.enumType = enumType;
  }

  public T resolveEnum(String source) {
    return Enum.valueOf(enumType, source);
  }

  @Override
  public T lookup(String value) {
    return resolveEnum(value);
  }
}
