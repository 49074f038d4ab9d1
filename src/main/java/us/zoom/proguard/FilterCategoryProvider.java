/*
 * Declares a category-reporting extension of TargetClassProvider, with category constants 1 and 2
 * repeated in a private-constructor holder whose one instance is DEFAULT_TYPE.
 */
package us.zoom.proguard;

public interface FilterCategoryProvider extends TargetClassProvider {
    int TYPE_ONE = 1;
    int TYPE_TWO = 2;
    CategoryConstants DEFAULT_TYPE = CategoryConstants.INSTANCE;

    int getCategory();

    final class CategoryConstants {
        static final CategoryConstants INSTANCE = new CategoryConstants();

        public static final int ONE = TYPE_ONE;
        public static final int TWO = TYPE_TWO;

        private CategoryConstants() {
        }
    }
}
