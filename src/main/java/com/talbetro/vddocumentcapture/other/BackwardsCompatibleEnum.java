/*
 * Emulates an enum whose constants are subclass objects, each with an ordinal, a name and an
 * optional alias target. Equality and hashing treat an alias as equal to the constant it points
 * to, and comparison uses ordinals. Deserialization and cloning always throw, so constants are
 * never copied.
 */
package com.talbetro.vddocumentcapture.other;

import java.io.IOException;
import java.io.InvalidObjectException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamException;
import java.io.Serializable;

import unnamed.EnumErrors;

public abstract class BackwardsCompatibleEnum<E extends BackwardsCompatibleEnum<E>>
  implements Comparable<E>, Serializable
{
  private static final int HASH_SALT = 2311;
  /**
   * Null for a primary constant; otherwise the constant this one stands in for.
   */
  public final BackwardsCompatibleEnum<E> aliasOf;
  public final String name;
  public final int ordinal;

  public BackwardsCompatibleEnum(int ordinal, String name, BackwardsCompatibleEnum<E> aliasOf)
  {
    this.ordinal = ordinal;
    this.name = name;
    this.aliasOf = aliasOf;
  }

  private boolean isAlias()
  {
    return this.aliasOf != null;
  }

  private void readObject(ObjectInputStream stream)
    throws IOException, ClassNotFoundException
  {
    throw new InvalidObjectException("Can't deserialize backwards compatible enum");
  }

  private void readObjectNoData()
    throws ObjectStreamException
  {
    throw new InvalidObjectException("Can't deserialize backwards compatible enum");
  }

  @Override
  public Object clone()
    throws CloneNotSupportedException
  {
    throw new CloneNotSupportedException();
  }

  @Override
  public int compareTo(E other)
  {
    // Values of different classes can still be compared when they share a declaring class;
    // otherwise the error is reported and 0 is returned. Ordinals 3 and 1 give 2.
    if ((getClass() != other.getClass()) && (getDeclaringClass() != other.getDeclaringClass()))
    {
      EnumErrors.report();
      return 0;
    }
    return this.ordinal - other.ordinal;
  }

  @Override
  public final boolean equals(Object o)
  {
    if (o == null)
      return false;
    BackwardsCompatibleEnum other = (BackwardsCompatibleEnum)o;
    if (getClass() != o.getClass())
      return false;
    if (this == other)
      return true;
    // An alias equals its target in both directions, as long as both have the same runtime class.
    // If B aliases A, B.equals(A) succeeds through this.aliasOf, and A.equals(B) succeeds through
    // other.aliasOf.
    if ((other.isAlias()) && (equals(other.aliasOf)))
      return true;
    return (isAlias()) && (this.aliasOf.equals(other));
  }

  @Override
  public void finalize()
  {
  }

  public Class<E> getDeclaringClass()
  {
    // A constant declared as an anonymous subclass of Color reports Color; a direct subclass of
    // this class reports itself.
    Class type = getClass();
    Class superclass = type.getSuperclass();
    if (superclass == BackwardsCompatibleEnum.class)
      return type;
    return superclass;
  }

  @Override
  public final int hashCode()
  {
    // Aliases hash like their target so that they stay consistent with equals
    if (isAlias())
      return this.aliasOf.hashCode();
    // Ordinal 2 with name "A" gives 5340721 * 2 + 65 = 10681507; large ordinals wrap around in int
    // arithmetic.
    return 5340721 * this.ordinal + this.name.hashCode();
  }

  public String name()
  {
    return this.name;
  }

  public int ordinal()
  {
    return this.ordinal;
  }

  @Override
  public String toString()
  {
    return this.name;
  }
}
