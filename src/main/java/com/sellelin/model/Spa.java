package com.sellelin.model;

import kotlin.jvm.internal.Intrinsics;

import androidx.annotation.Keep;

import java.util.Locale;

/**
 * Represents a spa model with its capacity and ozonator availability.
 */
@Keep
public final class Spa implements Comparable<Spa> {
  private int id;

  private String name;

  private float capacity;

  private boolean ozonator;

  /**
   * Only name is checked for null; id and capacity are stored unchecked.
   */
  public Spa(int id, String name, float capacity, boolean ozonator) {
    Intrinsics.checkNotNullParameter(name, "name");
    this.id = id;
    this.name = name;
    this.capacity = capacity;
    this.ozonator = ozonator;
  }

  public final int getId() {
    return this.id;
  }

  public final void setId(int id) {
    this.id = id;
  }

  public final float getCapacity() { return this.capacity;  }

  public final void setCapacity(float capacity) { this.capacity = capacity; }

  public final boolean getOzonator() { return this.ozonator; }

  public final void setOzonator(boolean ozonator) { this.ozonator = ozonator; }

  // Id 0 is the selection prompt and id 99 the "other" entry; both are localized for French and German
  public final String getSpaName() {
    // The locale is read on each call, so a language change shows on the next call. Other
    // languages and other ids return name unchanged.
    return this.id == 0 && Intrinsics.areEqual(Locale.getDefault().getLanguage(), "fr") ? "<- Sélectionnez Votre Spa ->" : (this.id == 0 && Intrinsics.areEqual(Locale.getDefault().getLanguage(), "de") ? "<- Wählen Sie ihr Whirlpool-Modell ->" : (this.id == 99 && Intrinsics.areEqual(Locale.getDefault().getLanguage(), "fr") ? "Autre" : (this.id == 99 && Intrinsics.areEqual(Locale.getDefault().getLanguage(), "de") ? "Andere" : this.name)));
  }

  // The "other" entry (id 99) sorts after every named spa
  @Override
  public int compareTo(Spa other) {
    Intrinsics.checkNotNullParameter(other, "other");
    // Named entries use String.compareTo, which is case-sensitive: "Z" sorts before "a".
    return this.id == 99 ? 1 :
            (other.id == 99 ? -1 :
                    this.name.compareTo(other.name)
            );
  }

  /**
   * Returns the localized name, so any view that renders items through toString shows that text.
   */
  @Override
  public String toString() {
        return this.getSpaName();
  }
}
