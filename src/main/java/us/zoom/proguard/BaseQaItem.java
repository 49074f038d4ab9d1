/*
 * Holds a nullable title and IQAQuestion model and reports the protected position as its code, so
 * the number a subclass stores there drives both getCode and equality.
 */
package us.zoom.proguard;

import androidx.annotation.Nullable;

/**
 * Item whose identity for equality and hashing is its title plus position; the model is ignored by
 * both.
 */
public abstract class BaseQaItem implements CodeProvider{

  @Nullable
  private String title;

  @Nullable
  private IQAQuestion mModel;

  /**
   * Not set in this class and defaults to 0; two items with equal titles that both keep position 0
   * compare equal.
   */
  protected int position;

  public BaseQaItem(@Nullable String title, @Nullable IQAQuestion model){
    this.title = title;
    this.mModel = model;
  }

  @Override
  public int getCode() {
    return position;
  }

  @Nullable
  public IQAQuestion getModel() {
    return mModel;
  }

  @Nullable
  public String getTitle() {
    return title;
  }

  @Override
  public boolean equals(@Nullable Object o) {
    if (this == o) {
      return true;
    }
    // Exact class match, so two different subclasses with the same title and position are never
    // equal.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    BaseQaItem that = (BaseQaItem) o;
    if (position != that.position) {
      return false;
    }
    // Two null titles match; a null and a non-null title never do.
    if (title != null) {
      return title.equals(that.title);
    } else {
      return that.title == null;
    }
  }

  @Override
  public int hashCode() {
    // Null title hashes as 0; for example title "a" (hash 97) at position 2 gives 31 * 97 + 2 =
    // 3009.
    int result = title != null ? title.hashCode() : 0;
    return 31 * result + position;
  }
}
