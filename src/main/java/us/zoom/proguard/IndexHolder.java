/*
 * Lets an object store an integer index and report it back.
 */
package us.zoom.proguard;

public interface IndexHolder {
  void setIndex(int index);
  
  int getIndex();
}
