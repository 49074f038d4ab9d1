/*
 * Public mutable pair of a title and a list of NameInfo items, both null until assigned.
 */
package us.zoom.proguard;

import java.util.ArrayList;

public class TitledItemList {
	public String title;
	public ArrayList<NameInfo> items;
}
